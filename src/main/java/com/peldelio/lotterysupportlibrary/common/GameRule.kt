/*
 * Holds the limits, options and price tables of one game and subgame. It prices a play by passing
 * these tables, the draw closing date and the fixed additionalJoker flag to GCPPriceHelper.price.
 */
package com.peldelio.lotterysupportlibrary.common

import com.peldelio.lotterysupportlibrary.util.GCPPriceHelper
import org.joda.time.DateTime

data class GameRule(
    val game: String,
    val subGame: String,
    val maxPicksCount: Int,
    val maxDrawsCount: Int,
    val initialDrawsCount: Int,
    val maxJokerCount: Int,
    val initialJokersCount: Int,
    val lottoPlusEnabled: Boolean,
    val picksCountOptions: List<Int>,
    val systems: List<System>,
    val gamePrices: List<Double>,
    val jokerPrices: List<Double>,
    val lottoPlusPrices: List<Double>,
    val currentDrawClosingDate: DateTime,
    private val additionalJoker: Boolean = false
) {
    /**
     * The helper takes the arguments in a different order, with drawCount after playLottoPlus. A
     * null result comes straight from the helper.
     */
    fun price(picksCount: Int, jokerCount: Int, drawCount: Int, playLottoPlus: Boolean): Double? {
        return GCPPriceHelper.price(
            picksCount,
            jokerCount,
            additionalJoker,
            playLottoPlus,
            drawCount,
            gamePrices,
            jokerPrices,
            lottoPlusPrices,
            currentDrawClosingDate
        )
    }
}
