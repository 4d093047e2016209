/*
 * Lotto tip holding one mutable list of picked numbers, under the game type "lotto".
 */
package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class LottoNormalTip(
    @JsonProperty("tips") var tips: MutableList<Int>
) : NormalTip("lotto") {
    override fun equals(tip: Tip): Boolean {
        if (tip !is LottoNormalTip) {
            return false
        }
        // Order does not matter: the sizes must match and every number of the other tip must be
        // present, so [5,9] equals [9,5].
        return if (tip.tips.size != tips.size) false else tips.containsAll(tip.tips)
    }

    override fun clear() {
        tips.clear()
    }

    override fun sort() {
        tips.sort()
    }

    @JsonIgnore
    override fun isEmpty(): Boolean {
        return tips.size == 0
    }
}
