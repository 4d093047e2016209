package com.peldelio.lotterysupportlibrary.platformservice.entities;

import org.joda.time.DateTime;

/**
 * Game entry. Defaults set below are kept when JSON omits the key.
 */
public class GameData
{
	public String gameDescription;
	public int id;
	public String gameUri;
	public String gameFullDescription;
	public int sortOrder;
	public String imageLargeUrl;
	public String gameFrontendName;
	public int topGamePosition;
	public String imageMediumUrl;
	public String gameUrl;
	public String imageSmallUrl;
	public boolean fullscreen = true;
	public String forcedOrientationSmartphone;
	public String forcedOrientationTablet;
	public boolean visibleInGrid;
	/**
	 * Stays -1 unless the JSON supplies a value.
	 */
	public int favoriteGamePosition = -1;
	public DateTime lastPlayedTime;
}
