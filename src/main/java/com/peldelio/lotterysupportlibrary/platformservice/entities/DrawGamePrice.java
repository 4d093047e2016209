package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The JSON key is capitalised, so the annotation is needed to map it.
 */
public class DrawGamePrice
{
	public String gameName;
	@JsonProperty("DrawPrices")
	public List<DrawPrice> drawPrices;
}
