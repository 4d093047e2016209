package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Package-private, so it can be used only within this package.
 */
class GameAvatar
{
	public String gameName;
	public String avatarId;
}
