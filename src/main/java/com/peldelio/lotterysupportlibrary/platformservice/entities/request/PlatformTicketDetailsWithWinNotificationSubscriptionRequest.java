/*
 * Pairs an installation token with one ticket id.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformTicketDetailsWithWinNotificationSubscriptionRequest extends RestRequest {
    public String installationToken;
    public String ticketId;
}
