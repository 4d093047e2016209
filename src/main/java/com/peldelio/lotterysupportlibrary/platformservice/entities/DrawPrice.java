package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Price for one draw number; taken as received.
 */
public class DrawPrice
{
	public int drawNo;
	public int price;
}
