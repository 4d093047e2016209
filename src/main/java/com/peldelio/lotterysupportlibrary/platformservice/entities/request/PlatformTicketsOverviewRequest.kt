/*
 * Request for a paged ticket overview of one installation; sortOrder defaults to in-progress,
 * winning, finished, and may be null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

data class PlatformTicketsOverviewRequest(
    val installationToken: String,
    val fromTicketIndex: Int,
    val maxTickets: Int,
    val sortOrder: List<String>? = listOf(
        "INPROGRESS",
        "WINNING",
        "FINISHED"
    )
) : LotteryRequest()
