/*
 * Store response with a draw count defaulting to 0 and jokers held as a nullable string list.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
class GCPStore : GCPResponse() {

    @JsonProperty("DrawsCount")
    var drawsCount: Int = 0

    @JsonProperty("Jokers")
    var jokers: List<String>? = null
}
