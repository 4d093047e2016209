package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * One share result plus the list of rank results for a winning.
 */
public class DetailWinning
{
	public ShareWinning shareWinning;
	public List<RankWinning> rankWinning;
}
