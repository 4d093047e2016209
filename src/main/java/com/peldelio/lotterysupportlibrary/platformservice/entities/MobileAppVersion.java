package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Version entry holding platform, version number and update priority.
 */
public class MobileAppVersion
{
	public String updatePriority;
	public String versionNumber;
	public String platform;
}
