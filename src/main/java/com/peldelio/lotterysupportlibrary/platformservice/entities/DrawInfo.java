package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

/**
 * The JSON keys are short names. Keep the annotations if you rename fields.
 */
public class DrawInfo
{
	@JsonProperty("name")
	public String drawName;

	@JsonProperty("number")
	public int drawNumber;

	@JsonProperty("time")
	public DateTime drawResultsAvailableTime;

	/**
	 * Whole cents in an int, as the field name says.
	 */
	@JsonProperty("price")
	public int priceInCents;

	@JsonProperty("closingTime")
	public DateTime payinEndTime;

	@JsonProperty("openingTime")
	public DateTime payinStartTime;
}
