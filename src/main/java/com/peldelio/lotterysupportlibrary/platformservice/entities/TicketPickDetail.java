package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Wrapper for a ticket's list of draw participations.
 */
public class TicketPickDetail
{
	public List<DrawParticipation> drawParticipations;
}
