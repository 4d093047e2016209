package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Default and limit values for a bet form, taken as received.
 */
public class DefaultValues
{
	public boolean playLottoPlus;
	public int maxJokersCount;
	public int jokersCount;
	public int drawsCount;
	public int maxDrawsCount;
	public int maxTipsCount;
	public List<Integer> tipsCountOptions;
}
