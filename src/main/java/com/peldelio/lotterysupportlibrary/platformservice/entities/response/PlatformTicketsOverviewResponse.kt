/*
 * Ticket overview page holding countOfTickets and a non-null list of ticket summaries, compared by
 * value as a data class.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketOverviewInfo

data class PlatformTicketsOverviewResponse(
    val countOfTickets: Int,
    val ticketInfos: List<TicketOverviewInfo>
) : RestSessionResponse()
