package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a tier of a lottery draw.
 *
 *
 * prize: Prize for this tier
 * forecast: Forecast for this tier
 * forecastDescription: A short description of the forecast
 */
data class Tier(
    @JsonProperty("rankNumber") val rankNumber: Int,
    @JsonProperty("description") val description: String,
    @JsonProperty("numberOfWins") val numberOfWins: Int,
    @JsonProperty("prize") val prize: Long,
    @JsonProperty("forecast") val forecast: Long = 0,
    @JsonProperty("jpForecastDescription") val forecastDescription: String?
)
