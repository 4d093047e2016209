/*
 * Wraps the ticket found for a barcode under the JSON key WinqueryTicket. Because unknown
 * properties are ignored, extra keys in the JSON are skipped instead of failing deserialization.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Ticket details for an entered barcode.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlatformTicketDetailsWithWinNotificationSubscriptionResponse extends RestSessionResponse {

    /**
     * Stays null if the JSON has no WinqueryTicket key.
     */
    @JsonProperty("WinqueryTicket")
    public WinqueryTicket winqueryTicket;
}
