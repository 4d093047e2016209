/*
 * Models one row of a tip list: a header with a string resource id, or a tip with a favorite flag
 * and count, told apart by type.
 */
package at.fensadex.shaker.entity

import com.peldelio.lotterysupportlibrary.common.Tip

open class BetslipTipItemModel<T : Tip>(
    var type: Int = 0,
    var tip: T? = null,
    var isFavorite: Boolean,
    var tipCount: Int,
    var stringResId: Int = 0
) {
    constructor(type: Int, stringResId: Int) : this(type, null, false, 0, stringResId)
    constructor(type: Int, tip: T, isFavorite: Boolean, tipCount: Int) : this(type, tip, isFavorite, tipCount, 0)
    constructor(type: Int, tip: T) : this(type = type, tip = tip, isFavorite = false, tipCount = 0, stringResId = 0)

    /**
     * The type codes are mutable vars, so reassigning one changes it for all readers.
     */
    companion object {
        @JvmStatic
        var HEADER_TYPE = 0
        @JvmStatic
        var LOTTO_NORMAL_TYPE = 1
        @JvmStatic
        var EURO_NORMAL_TYPE = 2
        @JvmStatic
        var LOTTO_SYSTEM_TYPE = 3
        @JvmStatic
        var EURO_SYSTEM_TYPE = 4
    }
}
