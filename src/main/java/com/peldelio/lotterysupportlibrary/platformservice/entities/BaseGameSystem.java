package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Common fields for the game system classes; their equals ignores both fields.
 */
public class BaseGameSystem
{
	public String id;
	public int tipsCount;
}
