package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * One rank result, given as a prize amount and a winnings count.
 */
public class RankWinning
{
	public String rankDescription;
	public long prize;
	public boolean isCashPrize;
	public long winningsCount;
}
