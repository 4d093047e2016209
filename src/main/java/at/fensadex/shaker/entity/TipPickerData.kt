/*
 * Holds the state of one number picker: which numbers are picked or disabled, how many may be
 * picked, the allowed range and its styling, plus integer type codes in the companion that only
 * this class can reassign.
 */
package at.fensadex.shaker.entity

data class TipPickerData(
        val type: Int,
        var pickedNumbers: MutableList<Int>,
        var disabledNumbers: MutableList<Int> = mutableListOf(),
        val maxTipCount: Int,
        val rangeFrom: Int = 0,
        val rangeTo: Int = 0,
        val backgroundResId: Int = -1,
        val textColor: Int = -1
) {
    companion object {
        @JvmStatic
        val LOTTO_POWER_NUMBER = 0
        @JvmStatic
        var LOTTO_LUCKY_NUMBER = 1
            private set
        @JvmStatic
        var EURO_POWER_NUMBER = 2
            private set
        @JvmStatic
        var EURO_STAR_NUMBER = 3
            private set
    }

    /**
     * Unlike the primary constructor's defaults, this fills range, background and text color with
     * 0 rather than -1, and starts with an empty disabled list.
     */
    constructor(type: Int, pickedNumbers: MutableList<Int>, maxTipCount: Int) :
            this(type, pickedNumbers, mutableListOf(), maxTipCount, 0, 0, 0, 0)

    constructor(type: Int, pickedNumbers: MutableList<Int>, maxTipCount: Int, rangeFrom: Int, rangeTo: Int, backgroundResId: Int, textColor: Int) :
            this(type, pickedNumbers, mutableListOf(), maxTipCount, rangeFrom, rangeTo, backgroundResId, textColor)
}
