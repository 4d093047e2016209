package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Wrapper list of promotions for a ticket.
 */
public class PromotionsForTicket
{
	public List<PromotionForTicket> promotionForTicket;
}
