package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * One promotion item with image, text and link.
 */
public class PromotionViewData
{
	public int id;
	public String imageUrl;
	public String description;
	public String hrefUrl;
}
