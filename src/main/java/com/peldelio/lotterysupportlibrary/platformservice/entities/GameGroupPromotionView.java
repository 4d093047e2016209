package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Name and type of one promotion view.
 */
public class GameGroupPromotionView
{
	public String viewName;
	public String viewType;
}
