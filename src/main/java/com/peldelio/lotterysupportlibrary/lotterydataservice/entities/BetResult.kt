/*
 * Jackson maps a bet result as a string value and its type string.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class BetResult(
  @JsonProperty("value")
  val value: String,
  @JsonProperty("type")
  val type: String
)
