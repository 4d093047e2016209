/*
 * Jackson maps a game name and its capitalised "Prices" array of per-draw prices.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class PickPrices(
  @JsonProperty("gameName")
  val gameName: String,
  @JsonProperty("Prices")
  val prices: List<PickPrice>
)
