package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Labelled pick with its values and system.
 */
public class TicketPick
{
	public String label;
	public List<TicketPickValue> ticketPickValues;
	public String system;

	/**
	 * Null-safe per field. The values list must match element by element, in order.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TicketPick that = (TicketPick) o;

		if (label != null ? !label.equals(that.label) : that.label != null) return false;
		if (ticketPickValues != null ? !ticketPickValues.equals(that.ticketPickValues) : that.ticketPickValues != null)
			return false;
		return system != null ? system.equals(that.system) : that.system == null;

	}

	/**
	 * Hashes the same three fields as equals, so equal picks hash alike.
	 */
	@Override
	public int hashCode()
	{
		int result = label != null ? label.hashCode() : 0;
		result = 31 * result + (ticketPickValues != null ? ticketPickValues.hashCode() : 0);
		result = 31 * result + (system != null ? system.hashCode() : 0);
		return result;
	}
}
