package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wraps the list of Tier entries.
 */
data class TierWrapper(
    @JsonProperty("Tier") val tiers: List<Tier>?
)
