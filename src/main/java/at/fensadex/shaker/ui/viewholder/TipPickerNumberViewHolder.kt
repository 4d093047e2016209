/*
 * Fills a grid with one number view per value in the configured tip range, and lets the user pick
 * numbers up to a limit. The constructor builds the views once. bind copies the picked, disabled
 * and type state from TipPickerData onto them and records the picked count and the maximum.
 * onClick then toggles numbers against those counts and reports each change to the listener.
 */
package at.fensadex.shaker.ui.viewholder

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

import at.fensadex.shaker.R
import at.fensadex.shaker.entity.TipPickerData
import at.fensadex.shaker.entity.TipPickerViewConfiguration
import at.fensadex.shaker.listeners.OnTipNumberSelectionListener
import at.fensadex.shaker.ui.widget.TipPickerNumberView

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

class TipPickerNumberViewHolder(
    itemView: View,
    val tipNumberSelectionListener: OnTipNumberSelectionListener,
    val viewSize: Int,
    val viewConfiguration: TipPickerViewConfiguration
) : StickyHeaderGridAdapter.ItemViewHolder(itemView), View.OnClickListener {
    /**
     * Seeded by bind from the size of the picked set and moved up or down by onClick; while
     * maxTipCount is still 0, as before the first bind, nothing can be picked.
     */
    var currentTipCount: Int = 0
    var maxTipCount: Int = 0

    init {

        // Removes whatever the inflated layout already holds, so the grid contains only the
        // generated number views.
        itemView.findViewById<GridLayout>(R.id.number_view_container).removeAllViews()

        itemView.findViewById<GridLayout>(R.id.number_view_container).columnCount = viewConfiguration.columnCount
        // Uses integer division: a range of 1..49 with 7 columns gives 49 / 7 = 7 rows.
        itemView.findViewById<GridLayout>(R.id.number_view_container).rowCount =
            ((viewConfiguration.tipRange.second - viewConfiguration.tipRange.first) + 1).div(
                viewConfiguration.columnCount
            )

        for (current in viewConfiguration.tipRange.first..viewConfiguration.tipRange.second) {
            itemView.findViewById<GridLayout>(R.id.number_view_container).addView(
                createNumberView(
                    viewSize,
                    current
                )
            )
        }
    }

    fun bind(tipPickerData: TipPickerData?) {
        tipPickerData?.let {
            maxTipCount = tipPickerData.maxTipCount
            currentTipCount = tipPickerData.pickedNumbers.size

            for (i in 0 until itemView.findViewById<GridLayout>(R.id.number_view_container).childCount) {
                with(itemView.findViewById<GridLayout>(R.id.number_view_container).getChildAt(i) as TipPickerNumberView) {
                    // Disabling comes first because a change of disabled state clears isPicked;
                    // setting isPicked afterwards lets the data's picked set win.
                    disableView(tipPickerData.disabledNumbers.contains(this.value))
                    isPicked = tipPickerData.pickedNumbers.contains(this.value)
                    valueType = tipPickerData.type
                }
            }
        }
    }

    /**
     * Builds a square view in the normal appearance with this holder as its click listener; the
     * caller adds it to the grid.
     */
    fun createNumberView(viewSize: Int, value: Int): View {
        Log.i("TipPickerViewHolder", "create numberView")
        return TipPickerNumberView(itemView.context).apply {
            layoutParams = ViewGroup.LayoutParams(viewSize, viewSize)

            setAppearance(
                viewConfiguration.viewAttributes.backgroundResId,
                viewConfiguration.viewAttributes.textColor
            )

            this.value = value
            setOnClickListener(this@TipPickerNumberViewHolder)
        }
    }

    /**
     * Disabled views and views that are not number views are ignored. A picked number is always
     * released, but an unpicked one is picked only while the count is below the limit. For
     * example, with a maximum of 6 and 6 numbers picked, taps on unpicked numbers do nothing.
     */
    override fun onClick(v: View) {
        with(v) {
            if (this is TipPickerNumberView) {
                if (!isDisabled) {
                    if (isPicked) {
                        currentTipCount--
                        isPicked = false
                        tipNumberSelectionListener.onTipNumberDeselected(
                            value,
                            this.valueType
                        )
                    } else if (currentTipCount < maxTipCount) {
                        currentTipCount++
                        isPicked = true
                        tipNumberSelectionListener.onTipNumberSelected(
                            value,
                            this.valueType
                        )
                    }
                }
            }
        }
    }
}
