package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Plain Lotto bet as a list of numbers.
 */
public class LottoBet
{
	public List<Integer> numbers;
}
