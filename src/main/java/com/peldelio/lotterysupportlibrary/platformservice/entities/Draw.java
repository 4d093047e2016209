package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.joda.time.DateTime;

/**
 * Unknown keys are ignored so that extra draw attributes do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Draw
{
	public String drawDate;
	public String gameDescription;

	private DateTime dateTime;

	/**
	 * Parses drawDate lazily as ISO 8601 and caches it. Changes to drawDate after the first call
	 * are not seen.
	 */
	public DateTime getDate()
	{
		if (dateTime == null)
		{
			dateTime = DateTime.parse(drawDate);
		}
		return dateTime;
	}
}
