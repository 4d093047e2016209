/*
 * Immutable game timing read from JSON, with a required first draw date, an optional last draw
 * date and a draw count.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class GameInfo(
    @JsonProperty("FirstDrawDate")
    val firstDrawDate: DateTime,

    @JsonProperty("LastDrawDate")
    val lastDrawDate: DateTime?,

    @JsonProperty("DrawsCount")
    val drawsCount: Int
)
