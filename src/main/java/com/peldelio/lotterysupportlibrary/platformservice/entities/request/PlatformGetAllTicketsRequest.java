/*
 * Requests all tickets for the given installation token.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformGetAllTicketsRequest extends LotteryRequest {
    public String installationToken;
}
