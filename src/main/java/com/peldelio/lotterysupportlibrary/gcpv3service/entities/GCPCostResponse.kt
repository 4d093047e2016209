/*
 * This open GCPResponse subtype carries a Price, which defaults to 0.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

open class GCPCostResponse : GCPResponse() {
    @JsonProperty("Price")
    var price: Int = 0
}
