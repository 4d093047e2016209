package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Share prize figures for a winning, as received.
 */
public class ShareWinning
{
	public String shareDescription;
	public int prize;
	public int prizeAllShares;
	public int numberOfShares;
	public int numberOfAllShares;
}
