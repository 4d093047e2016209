package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Category with capitalised "GameData" key and a sort order.
 */
public class GameCategory
{
	public String gameCategoryName;
	@JsonProperty("GameData")
	public List<GameData> gameData;
	public int gameCategorySortOrder;
}
