/*
 * Tip with a favored flag that Jackson serializes.
 */
package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonProperty

abstract class NormalTip(gameType: String, @JsonProperty("favored") var favored: Boolean = false) : Tip(gameType) {
    fun setFavoredState(favoredTips: List<Tip>) {
        // Each listed tip's own equals(Tip) decides whether it matches, and an empty list sets
        // favored to false.
        favored = favoredTips.any { it.equals(this) }
    }
}
