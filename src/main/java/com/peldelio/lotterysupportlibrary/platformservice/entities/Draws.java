package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Wrapper for the "draw" list in the response.
 */
public class Draws
{
	public List<Draw> draw;
}
