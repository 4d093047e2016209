/*
 * Data class for purse settings: a type string, tip and joker counts, and a lotto-plus flag.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class PurseSettings(
    val type: String,
    val tipsCount: Int,
    val jokersCount: Int,
    val lottoPlus: Boolean
) {
    companion object {
        const val LOTTO = "LottoSettings"
        const val EUROMILLIONEN = "EuromillionenSettings"

        /**
         * SOURCE retention keeps SettingsType out of compiled classes.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class SettingsType
    }
}
