/*
 * Jackson maps a JSON object's "price" and "draw" fields onto this pair.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class PickPrice(
  @JsonProperty("price")
  val priceInCents: Int,
  @JsonProperty("draw")
  val drawNumber: Int
)
