/*
 * Jackson maps a bonus result holding a ticket ID, a winning amount and an optional game type
 * description.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class AustrianBonusResult (
    @JsonProperty("ticketId") val ticketId: String,
    @JsonProperty("winningAmount") val winningAmount: Long,
    @JsonProperty("gameTypeDescription") val gameTypeDescription: String?
)
