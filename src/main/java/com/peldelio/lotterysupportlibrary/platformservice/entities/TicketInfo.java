package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Ticket id, status, bet slip id and free flag.
 */
public class TicketInfo
{
	public long ticketId;
	public String status;
	public String betSlipId;
	public boolean free;
}
