package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Named group of categories and promotion views.
 */
public class GameGroup
{
	public String gameGroupKey;
	public String gameGroupName;
	@JsonProperty("GameCategory")
	public List<GameCategory> gameCategory;
	/**
	 * Jackson treats keys case-sensitively, so "GameGroupPromotionView" and
	 * "gameGroupPromotionView" map to separate fields.
	 */
	@JsonProperty("GameGroupPromotionView")
	public List<GameGroupPromotionView> gameGroupPromotionView;
	@JsonProperty("gameGroupPromotionView")
	public String gameGroupPromotionViewString;
}
