/*
 * Pairs an installation token with the id of the ticket to replay.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformCreateBetslipForReplayedTicketRequest extends RestRequest {
    public String installationToken;
    public String ticketId;
}
