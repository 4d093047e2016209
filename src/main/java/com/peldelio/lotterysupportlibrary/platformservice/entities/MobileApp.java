package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * App id, update URL and the known versions.
 */
public class MobileApp
{
	public String updateUrl;
	@JsonProperty("MobileAppVersions")
	public List<MobileAppVersion> mobileAppVersions;
	public String appId;
}
