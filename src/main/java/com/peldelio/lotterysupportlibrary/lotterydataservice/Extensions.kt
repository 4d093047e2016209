/*
 * Turns a Jackpot amount into German display text, choosing the wording by game name and scaling
 * amounts that are reported in millions.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Games
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Jackpot

import java.text.DecimalFormat

const val GAME_EUROMILLIONS = "EuroMillionen"

const val GAME_LOTTO_PLUS = "LottoPlus"

/**
 * Builds the display text for this jackpot, worded depending on the given game.
 */
fun Jackpot.fullDescription(forGame: Games): String? {
  // Amounts flagged as millions are scaled to units, so 3 becomes 3,000,000.
  val value = if (significanceType == "IN_MILLIONS_OF_BASE_CURRENCY") amount * 1_000_000 else amount
  val mioAmount = (value / 1_000_000).toString()
  val format = DecimalFormat("###,##0").format(value)

  return when (forGame.name) {
    GAME_EUROMILLIONS -> "${mioAmount} Mio. € jetzt im ${description}"
    // Below one million the full grouped figure is shown; otherwise only the count of millions.
    GAME_LOTTO_PLUS -> "Es warten ${if (value < 1_000_000) format else mioAmount}${if (value < 1_000_000) " €" else " Mio. €"}!"
    else -> if (value >= 1_000_000) "$description $mioAmount Mio. €" else "$description $format €!"
  }
}
