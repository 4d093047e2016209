/*
 * Tip for a system game: lucky-number picks are always typed non-null, while power-number picks
 * may be null.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class LottoSystemTip(
        @JsonProperty("LuckyNumberPicks") val luckyNumberPicks: List<Int>,
        @JsonProperty("PowerNumberPicks") val powerNumberPicks: List<Int>?
):BaseTip()
