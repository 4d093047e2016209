/*
 * Holds the string identifiers for tip kinds and game types, plus two marker annotations, Game and
 * SubGame, whose SOURCE retention means the compiler drops them and they never exist at runtime.
 */
package com.peldelio.lotterysupportlibrary.common

object Constants {
    const val FREE = "Gratis"
    const val NORMAL: String = "Normal"
    const val SYSTEM: String = "System"
    const val TEAM = "Team"
    const val PRESENT = "Present"
    const val ANTEIL = "Anteil"
    const val UNKNOWN = "Unkonwn"


    const val LOTTO = "LOTTO"

    const val DIGITLOTTO = "DIGITLOTTO"

    const val EUROMILLIONS = "EUROMILLIONS"

    /**
     * The name differs from its value, "EXTRALOTTO", so code that matches on strings must use the
     * value.
     */
    const val LOTTOSE = "EXTRALOTTO"

    const val TOTO = "TOTO"

    const val BREAKOPENTICKET = "BREAKOPENTICKET"

    const val SCRATCHOFFTICKET = "SCRATCHOFFTICKET"

    const val CLASSLOTTERY = "CLASSLOTTERY"

    const val BINGO = "BINGO"

    const val JOKER = "JOKER"

    const val GOALBET = "GOALBET"

    const val NUMBERLOTTERY = "NUMBERLOTTERY"

    @Retention(AnnotationRetention.SOURCE)
    annotation class Game

    @Retention(AnnotationRetention.SOURCE)
    annotation class SubGame

}
