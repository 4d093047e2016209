/*
 * A grid item that holds twelve star views the user toggles to pick Euro star numbers. The
 * constructor sizes each view to viewSize and registers this holder as its click listener. bind
 * then copies the pick limit and the current picks from TipPickerData. onClick flips a view's
 * picked state, keeps currentTipCount in step and reports each change to the listener, refusing
 * new picks once the limit is reached.
 */
package at.fensadex.shaker.ui.viewholder

import android.view.View

import at.fensadex.shaker.R
import at.fensadex.shaker.entity.TipPickerData
import at.fensadex.shaker.listeners.OnTipNumberSelectionListener
import at.fensadex.shaker.ui.widget.TipPickerNumberView

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

class EuroTipPickerStarsViewHolder(
        itemView: View,
        val tipNumberSelectionListener: OnTipNumberSelectionListener,
        val viewSize: Int)
    : StickyHeaderGridAdapter.ItemViewHolder(itemView), View.OnClickListener {

    /**
     * Both counters stay 0 until bind gets non-null data; until then 0 < 0 is false, so any click
     * on an unpicked star is ignored.
     */
    var maxTipCount: Int = 0
    var currentTipCount: Int = 0
    /**
     * Views follow the order of the ids star1 to star12. bind and onClick compare and report each
     * view's value, not its position in this list.
     */
    var subViews: List<TipPickerNumberView> = listOf(
            itemView.findViewById(R.id.star1),
            itemView.findViewById(R.id.star2),
            itemView.findViewById(R.id.star3),
            itemView.findViewById(R.id.star4),
            itemView.findViewById(R.id.star5),
            itemView.findViewById(R.id.star6),
            itemView.findViewById(R.id.star7),
            itemView.findViewById(R.id.star8),
            itemView.findViewById(R.id.star9),
            itemView.findViewById(R.id.star10),
            itemView.findViewById(R.id.star11),
            itemView.findViewById(R.id.star12))

    init {
        initSubViews(viewSize)
    }

    fun initSubViews(viewSize: Int) {
        for (subView: TipPickerNumberView in this.subViews) {
            // Setting both sides to viewSize makes each star a square of that size.
            subView.layoutParams.height = viewSize
            subView.layoutParams.width = viewSize
            subView.setOnClickListener(this)
        }
    }

    /**
     * A null argument leaves the earlier counts and picked states as they were, so the holder
     * keeps showing the last data it was bound to.
     */
    fun bind(tipPickerData: TipPickerData?) {
        if (tipPickerData != null) {
            maxTipCount = tipPickerData.maxTipCount
            // Counts every picked number, including ones with no matching star view. For example,
            // picks {2, 9} with a limit of 2 set the count to 2, which blocks further picks until
            // one is deselected.
            this.currentTipCount = tipPickerData.pickedNumbers.size
            for (subView: TipPickerNumberView in this.subViews) {
                subView.isPicked = tipPickerData.pickedNumbers.contains(subView.value)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v is TipPickerNumberView) {
            // Deselecting is always allowed, but selecting only works below the limit. For
            // example, with a limit of 2 and two stars picked, a third click changes nothing and
            // fires no callback.
            if (v.isPicked) {
                currentTipCount--;
                v.isPicked = false
                tipNumberSelectionListener.onTipNumberDeselected(v.value, TipPickerData.EURO_STAR_NUMBER)
            } else if (currentTipCount < maxTipCount) {
                currentTipCount++
                v.isPicked = true
                tipNumberSelectionListener.onTipNumberSelected(v.value, TipPickerData.EURO_STAR_NUMBER)
            }
        }
    }

}
