package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Wrapper for the "draw" list in the open bonus draws response.
 */
public class OpenBonusDraws
{
	public List<Draw> draw;
}
