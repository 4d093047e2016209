/*
 * Groups a picker grid's column count, its number range as a pair, and its background and text
 * color.
 */
package at.fensadex.shaker.entity

data class TipPickerViewConfiguration(
    val columnCount: Int,
    val tipRange: Pair<Int, Int>,
    val viewAttributes: ViewAttributes
) {
    data class ViewAttributes(
        val backgroundResId: Int,
        val textColor: Int
    )
}
