/*
 * Euromillions tip made of main numbers and stars in two mutable lists; clear, sort and isEmpty
 * always act on both lists together.
 */
package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class EuroNormalTip(
    @JsonProperty("tips") var tips: MutableList<Int>,
    @JsonProperty("stars") var stars: MutableList<Int>
) : NormalTip("euromillionen") {
    override fun clear() {
        tips.clear()
        stars.clear()
    }

    override fun sort() {
        tips.sort()
        stars.sort()
    }

    override fun equals(tip: Tip): Boolean {
        if (tip !is EuroNormalTip) {
            return false
        }
        // Order does not matter: the sizes must match and each list must hold the other tip's
        // numbers, so tips [1,2,3] equal [3,2,1].
        return if (tip.tips.size != tips.size || tip.stars.size != stars.size) false else tips.containsAll(tip.tips) && stars.containsAll(tip.stars)
    }

    @JsonIgnore
    override fun isEmpty(): Boolean {
        return tips.size == 0 && stars.size == 0
    }
}
