package com.peldelio.lotterysupportlibrary.util

import org.joda.time.DateTime

object GCPPriceHelper {
    /**
     * Returns null if the draw has closed or if any price list used has fewer entries than the
     * draws it must cover. Entries beyond that count are ignored.
     */
    fun price(
        picksCount: Int,
        jokerCount: Int,
        additionalJoker: Boolean,
        playLottoPlus: Boolean,
        drawCount: Int,
        mainGamePrices: List<Double>,
        jokerPrices: List<Double>,
        lottoPlusPrices: List<Double>,
        drawClosingDate: DateTime
    ): Double? {

        // No price once the draw has closed
        if (drawClosingDate.isBeforeNow) {
            return null;
        }

        var price = 0.0
        var remainingDraws = drawCount
        // Each draw is charged its own main price times picksCount. For example, prices [1.0, 1.2]
        // with 2 draws and 3 picks give 6.6.
        mainGamePrices.forEach { mainPrice ->
            if (remainingDraws > 0) {
                price += mainPrice * picksCount
                remainingDraws--
            }
        }

        // Ensure we don't have prices for less draws than requested
        if (remainingDraws != 0) {
            return null;
        }

        if (playLottoPlus) {
            remainingDraws = drawCount
            lottoPlusPrices.forEach { lottoPlusPrice ->
                if (remainingDraws > 0) {
                    price += lottoPlusPrice * picksCount
                    remainingDraws--
                }
            }

            // Ensure we don't have prices for less draws than requested
            if (remainingDraws != 0) {
                return null;
            }
        }

        // An additional joker needs one more joker price than drawCount. For example, 2 draws need
        // 3 joker prices.
        remainingDraws = drawCount + if (additionalJoker) 1 else 0
        jokerPrices.forEach { jokerPrice ->
            if (remainingDraws > 0) {
                // Joker prices scale with jokerCount, not picksCount.
                price += jokerPrice * jokerCount
                remainingDraws--
            }
        }

        // Ensure we don't have prices for less draws than requested
        if (remainingDraws != 0) {
            return null;
        }

        return price
    }
}
