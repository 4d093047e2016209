package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * List of draw winnings plus the total prize amount.
 */
public class Winnings
{
	public List<DrawWinning> drawWinning;
	public long totalPrize;
}
