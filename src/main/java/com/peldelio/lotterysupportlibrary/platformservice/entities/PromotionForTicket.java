package com.peldelio.lotterysupportlibrary.platformservice.entities;

import org.joda.time.DateTime;

/**
 * Promotion offered for a ticket, with begin and end times.
 */
public class PromotionForTicket
{
	public String promotionId;
	public String description;
	public DateTime beginTime;
	public DateTime endTime;
}
