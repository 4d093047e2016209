package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * System bet with both number lists; systemId comes from the base class.
 */
public class EuromillionSystemBet extends AbstractSystemBet
{
	public List<Integer> numbers;
	public List<Integer> stars;
}
