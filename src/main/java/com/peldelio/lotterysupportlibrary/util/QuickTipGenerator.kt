package com.peldelio.lotterysupportlibrary.util

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip

/**
 * Random tips for the quick-tip buttons, the shaker and the writers' joker fallback. Numbers of one
 * tip never repeat and come sorted ascending.
 */
object QuickTipGenerator {

    /**
     * 6 of 1..45.
     */
    fun generateRandomLottoTip(): LottoNormalTip = LottoNormalTip(pick(6, 45))

    /**
     * 5 numbers of 1..50 and 2 stars of 1..12.
     */
    fun generateRandomEuromillionTip(): EuroNormalTip = EuroNormalTip(pick(5, 50), pick(2, 12))

    /**
     * As many numbers (1..50) and stars (1..12) as the system holds in its two sections.
     */
    fun generateRandomEuroSystemTip(system: System): SystemTip =
        SystemTip(pick(system.firstSectionsNumbersCount, 50), pick(system.secondSectionsNumbersCount, 12))

    /**
     * Each Joker is six random digits joined by commas, e.g. "0,6,0,9,7,3", the form both move
     * writers send. Digits may repeat.
     */
    fun generateRandomJokerTips(jokerCount: Int): List<String> =
        List(jokerCount) { List(6) { (0..9).random() }.joinToString(",") }

    private fun pick(count: Int, max: Int): MutableList<Int> = (1..max).shuffled().take(count).sorted().toMutableList()
}
