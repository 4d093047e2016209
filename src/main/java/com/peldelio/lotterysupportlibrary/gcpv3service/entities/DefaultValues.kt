/*
 * Holds the default and maximum counts for draws, tips and jokers, plus the option lists and the
 * LottoPlus default, all read from JSON keys.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is non-null and set only through the constructor.
 */
data class DefaultValues(
        @JsonProperty("MaxJokersCount") val maxJokersCount: Int,
        @JsonProperty("DrawsCountOptions") val drawsCountsOptions: List<Int>,
        @JsonProperty("MaxTipsCount") val maxTipsCount: Int,
        @JsonProperty("DrawsCount") val drawsCount: Int,
        @JsonProperty("TipsCountOptions") val tipsCountOptions: List<Int>,
        @JsonProperty("JokersCount") val jokersCount: Int,
        @JsonProperty("MaxDrawsCount") val maxDrawsCount: Int,
        @JsonProperty("playLottoPlus") val playLottoPlus: Boolean
)
