/*
 * Jackson-mapped load response in which jokers is a single nullable string and drawsCount stays 0
 * if absent.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
class GCPLoadResponse : GCPResponse() {

    @JsonProperty("DrawsCount")
    var drawsCount: Int = 0

    @JsonProperty("Jokers")
    var jokers: String? = null
}
