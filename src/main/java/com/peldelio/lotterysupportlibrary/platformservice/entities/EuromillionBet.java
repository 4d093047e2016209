package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Plain bet of numbers and stars, with no system.
 */
public class EuromillionBet
{
	public List<Integer> numbers;
	public List<Integer> stars;
}
