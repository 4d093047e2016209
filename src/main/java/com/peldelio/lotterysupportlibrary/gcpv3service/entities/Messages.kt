/*
 * Two mutable lists of messages, pop-up and ticker, each null until set or read from JSON.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Messages (
        @JsonProperty("PopUpMessages") var popUpMessages: MutableList<Message>? = null,
        @JsonProperty("TickerMessages") var tickerMessages: MutableList<Message>? = null
)
