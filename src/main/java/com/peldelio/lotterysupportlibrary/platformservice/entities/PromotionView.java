package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The JSON key matches the field name exactly, capitals included.
 */
public class PromotionView
{
	public String PromotionViewName;
	@JsonProperty("PromotionViewData")
	public List<PromotionViewData> promotionViewData;
}
