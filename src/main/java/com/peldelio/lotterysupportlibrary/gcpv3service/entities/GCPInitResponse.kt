/*
 * Jackson-mapped init response that adds a draw and nullable prices to the base response fields.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
open class GCPInitResponse : GCPResponse() {

    @JsonProperty("Draw")
    lateinit var draw: DrawInfo

    @JsonProperty("Prices")
    var prices: PickPrices? = null
}
