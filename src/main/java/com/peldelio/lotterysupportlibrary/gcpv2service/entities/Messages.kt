/*
 * Splits messages into pop-up and ticker lists, read from the JSON keys PopUpMessages and
 * TickerMessages.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A list stays null when its key is absent.
 */
data class Messages(
        @JsonProperty("PopUpMessages")
        var popUpMessages: List<Message>? = null,
        @JsonProperty("TickerMessages")
        var tickerMessages: List<Message>? = null
)
