/*
 * Immutable record of per-fraction tax and fee as integers, plus a type string, bound by Jackson.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class PacketFees (
        @JsonProperty("taxPerFraction") val taxPerFraction: Int,
        @JsonProperty("feePerFraction") val feePerFraction: Int,
        @JsonProperty("type") val type: String
)
