/*
 * Tip with a single number-picks list, bound to the JSON key NumberPicks.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class LottoTip(
        @JsonProperty("NumberPicks") val numberPicks: List<Int>
) : BaseTip()
