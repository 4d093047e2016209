/*
 * Lottery request that names a ticket either as a Ticket object or by its id, with an optional
 * price.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * NON_NULL makes Jackson leave out whichever of ticket, ticketId or price is null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class PlatformPlayTicketRequest constructor(val installationToken: String, val ticket: Ticket?, val ticketId: String?, val price: Long?) : LotteryRequest()
