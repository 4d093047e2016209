/*
 * Binds one fixture from JSON: a home side and a guest side, with their short names, tendency,
 * start time and sequence.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * JSON keys with no matching field are skipped instead of failing the read. Tendency is the only
 * key here that starts with a capital.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Fixture(
    @JsonProperty("homeShort")
    val homeShort: String?,
    @JsonProperty("home")
    val home: String,
    @JsonProperty("Tendency")
    val tendency: Tendency,
    @JsonProperty("startTime")
    val startTime: DateTime?,
    @JsonProperty("guest")
    val guest: String,
    @JsonProperty("sequence")
    val sequence: Int,
    @JsonProperty("guestShort")
    val guestShort: String?
)
