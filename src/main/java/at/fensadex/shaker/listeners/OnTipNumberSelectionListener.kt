/*
 * Callbacks reporting a number being selected or deselected, together with its number type.
 */
package at.fensadex.shaker.listeners

interface OnTipNumberSelectionListener {
    fun onTipNumberSelected(number: Int, numberType: Int)

    fun onTipNumberDeselected(number: Int, numberType: Int)
}
