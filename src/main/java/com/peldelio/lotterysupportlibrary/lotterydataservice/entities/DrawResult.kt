/*
 * Binds a draw's results from the JSON keys BetResult, Number and AustrianBonusResults into three
 * lists, any of which may be null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class DrawResult(
    @JsonProperty("BetResult")
    val betResults: List<BetResult>?,
    @JsonProperty("Number")
    val numbers: List<Number>?,
    @JsonProperty("AustrianBonusResults")
    val austrianBonusResults: List<AustrianBonusResult>?
)
