/*
 * Holds one lottery betslip's tips, favored tips, game settings, price and dates as mutable
 * properties with defaults.
 */
package at.fensadex.shaker.entity

import com.peldelio.lotterysupportlibrary.common.Tip
import org.joda.time.DateTime

/**
 * With no arguments this builds an empty slip stamped with the current time.
 */
open class Betslip<T: Tip>
    (var id: Int = 0,
     var name: String = "",
     var tips: MutableList<T> = ArrayList(),
     var favoredTips: MutableList<T> = ArrayList(),
     var gameType: String = "",
     var jokerParticipationCount: Int = 1,
     var drawParticipationCount: Int = 1,
     var lottoPlusEnabled: Boolean = false,
     var creationDate: DateTime = DateTime.now(),
     var valid: DateTime? = null,
     var price: Double = 0.0)
