/*
 * Callbacks for interactions with a tip of a chosen Tip subtype; favoriting and deleting also
 * receive the item position.
 */
package at.fensadex.shaker.listeners

import com.peldelio.lotterysupportlibrary.common.Tip

interface OnTipItemInteractionListener<T: Tip> {
    fun onTipClicked(tip: T, isFavored: Boolean)
    fun favoriteTip(tip: T, itemPosition: Int)
    fun deleteTip(tip: T, isFavored: Boolean, itemPosition: Int)
}
