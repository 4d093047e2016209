package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Equality and hash use only starsCount and numbersCount, not the id or tipsCount from the base
 * class.
 */
public class EuromillionGameSystem extends BaseGameSystem
{
	public int starsCount;
	public int numbersCount;

	/**
	 * The getClass check means an instance of a subclass never equals this class.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		EuromillionGameSystem that = (EuromillionGameSystem) o;

		//noinspection SimplifiableIfStatement
		if (starsCount != that.starsCount) return false;
		return numbersCount == that.numbersCount;
	}

	@Override
	public int hashCode()
	{
		// Example: 2 stars and 5 numbers give 2*31+5 = 67.
		return (starsCount * 31) + numbersCount;
	}

	@Override
	public String toString()
	{
		return "EuromillionGameSystem{" +
				       "starsCount=" + starsCount +
				       ", numbersCount=" + numbersCount +
				       '}';
	}
}
