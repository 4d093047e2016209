package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown keys are ignored; equality covers the labels, lists and ids.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DrawParticipation
{
	public String choiceLabel;
	public String bankLabel;
	public String gameLabel;
	public String drawTimeLabel;
	public List<ResultValue> resultValues;
	public List<TicketPick> ticketPicks;

	public String additionalNumberLabel;

	public long drawNo;
	public long gameId;
	/**
	 * Not part of equals or hashCode, so two participations that differ only here are equal.
	 */
	public boolean isPayoutReleased = false;

	/**
	 * Compares every field except isPayoutReleased, and nulls are handled per field. List fields
	 * must hold the same elements in the same order.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DrawParticipation that = (DrawParticipation) o;

		if (drawNo != that.drawNo) return false;
		if (gameId != that.gameId) return false;
		if (choiceLabel != null ? !choiceLabel.equals(that.choiceLabel) : that.choiceLabel != null) return false;
		if (bankLabel != null ? !bankLabel.equals(that.bankLabel) : that.bankLabel != null) return false;
		if (gameLabel != null ? !gameLabel.equals(that.gameLabel) : that.gameLabel != null) return false;
		if (drawTimeLabel != null ? !drawTimeLabel.equals(that.drawTimeLabel) : that.drawTimeLabel != null)
			return false;
		if (resultValues != null ? !resultValues.equals(that.resultValues) : that.resultValues != null) return false;
		if (ticketPicks != null ? !ticketPicks.equals(that.ticketPicks) : that.ticketPicks != null) return false;
		return additionalNumberLabel != null ? additionalNumberLabel.equals(that.additionalNumberLabel) : that.additionalNumberLabel == null;

	}

	/**
	 * Hashes the same fields as equals with a multiplier of 31, so equal objects hash alike.
	 */
	@Override
	public int hashCode()
	{
		int result = choiceLabel != null ? choiceLabel.hashCode() : 0;
		result = 31 * result + (bankLabel != null ? bankLabel.hashCode() : 0);
		result = 31 * result + (gameLabel != null ? gameLabel.hashCode() : 0);
		result = 31 * result + (drawTimeLabel != null ? drawTimeLabel.hashCode() : 0);
		result = 31 * result + (resultValues != null ? resultValues.hashCode() : 0);
		result = 31 * result + (ticketPicks != null ? ticketPicks.hashCode() : 0);
		result = 31 * result + (additionalNumberLabel != null ? additionalNumberLabel.hashCode() : 0);
		// Folds the long into an int by XOR of its high and low halves, e.g. drawNo 5 gives 5.
		result = 31 * result + (int) (drawNo ^ (drawNo >>> 32));
		result = 31 * result + (int) (gameId ^ (gameId >>> 32));
		return result;
	}
}
