package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Equality and hash use only the two counts, not the id or tipsCount from the base class.
 */
public class LottoGameSystem extends BaseGameSystem
{
	public int luckyNumbersCount;
	public int powerNumbersCount;

	/**
	 * The getClass check means an instance of a subclass never equals this class.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LottoGameSystem that = (LottoGameSystem) o;

		if (luckyNumbersCount != that.luckyNumbersCount) return false;
		//noinspection SimplifiableIfStatement
		if (powerNumbersCount != that.powerNumbersCount) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		// Example: 6 lucky and 1 power gives 6*31+1 = 187.
		return (luckyNumbersCount * 31) + powerNumbersCount;
	}

	@Override
	public String toString()
	{
		return "LottoGameSystem{" +
				       "luckyNumbersCount=" + luckyNumbersCount +
				       ", powerNumbersCount=" + powerNumbersCount +
				       '}';
	}
}
