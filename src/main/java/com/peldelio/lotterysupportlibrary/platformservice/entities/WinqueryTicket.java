/*
 * Holds one ticket as Jackson maps it from JSON, skipping unknown properties so extra server
 * fields do not fail parsing. Equality and hashing use only the game description, subtype, version
 * and ticket id, so two objects for one ticket compare equal even when stake, draws or winnings
 * differ.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WinqueryTicket {
    public boolean isTicketOwner = true;

    public int stake;
    public DateTime payoutDate;
    public String mainGameDescription;
    public String mainGameSubType;
    public String version;
    public String ticketId;
    public Draws draws;
    public Winnings winnings;
    public DateTime lastOpenRound;
    public TicketPickDetail ticketPickDetail;
    public OpenBonusDraws openBonusDraws;

    public PromotionsForTicket promotionsForTicket;

    public boolean ePurse;

    @Deprecated
    @JsonIgnore
    public long dbAddTimeMillis = -1;

    @Deprecated
    public boolean cancelled = false;


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        WinqueryTicket that = (WinqueryTicket) o;

        // Each of the four fields matches when both sides are null or String.equals holds; every
        // other field is ignored.
        if (mainGameDescription != null ? !mainGameDescription.equals(that.mainGameDescription) : that.mainGameDescription != null)
            return false;
        if (mainGameSubType != null ? !mainGameSubType.equals(that.mainGameSubType) : that.mainGameSubType != null)
            return false;
        if (version != null ? !version.equals(that.version) : that.version != null)
            return false;
        return ticketId != null ? ticketId.equals(that.ticketId) : that.ticketId == null;

    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, so a ticket with all four fields null hashes to 0; multiplying
        // by 31 makes field order matter.
        int result = mainGameDescription != null ? mainGameDescription.hashCode() : 0;
        result = 31 * result + (mainGameSubType != null ? mainGameSubType.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (ticketId != null ? ticketId.hashCode() : 0);
        return result;
    }
}
