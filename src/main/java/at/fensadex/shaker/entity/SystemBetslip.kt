/*
 * Extends a betslip with a System setting that defaults to System(0, 0, 0).
 */
package at.fensadex.shaker.entity

import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.Tip

class SystemBetslip<T : Tip>
    (var system: System = System(0, 0, 0)) : Betslip<T>()
