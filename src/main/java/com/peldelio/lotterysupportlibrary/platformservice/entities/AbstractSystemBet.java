package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Shared base for the system bets; systemId is the only common field.
 */
public class AbstractSystemBet
{
	public String systemId;
}
