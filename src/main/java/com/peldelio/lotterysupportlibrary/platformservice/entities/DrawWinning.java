package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Unknown keys are ignored. Ordering uses only drawNo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DrawWinning implements Comparable<DrawWinning>
{
	public long drawNo;
	public boolean isPayoutExpired;
	public List<DetailWinning> detailWinning;
	public String drawTime;
	public String gameName;
	public long gameId;
	public String payoutEndTime;
	public String typeOfPrize;
	public DrawParticipation participation;
	public DateTime claimEndTime;

	// default sort order is by highest drawNo first
	@Override
	public int compareTo(DrawWinning drawWinning)
	{
		// Example: this.drawNo 5 against 7 gives 2, so this one sorts after the one with draw 7.
		return ((int) (drawWinning.drawNo - this.drawNo));
	}
}
