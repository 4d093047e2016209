/*
 * Result of playing a ticket; ticketID and both amounts start at -1, which marks a value never
 * assigned.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformPlayTicketResponse : RestSessionResponse() {
    var ticketID = -1L
    var purseAmount = -1L
    var donationAmount = -1L
}
