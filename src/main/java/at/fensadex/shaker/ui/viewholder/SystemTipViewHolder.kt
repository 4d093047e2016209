/*
 * Shows one system tip in a sticky-header grid as two blocks of numbers, power and lucky, each
 * wrapped into rows of eight. bind stores the model, empties both containers and refills them
 * through bindPowerNumbers and bindLuckyNumbers. Each number view comes from the subclass through
 * createTipNumberView, and each row is a horizontal LinearLayout from createNumberContainer.
 * onClick reads the stored model to delete the tip or open it, passing a position counted within
 * the section, so bind has to run before any click.
 */
package at.fensadex.shaker.ui.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.entity.BetslipTipItemModel
import at.fensadex.shaker.listeners.OnTipItemInteractionListener
import at.fensadex.shaker.ui.widget.SwipeActionsLayout

import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

@Suppress("UNCHECKED_CAST")
abstract class SystemTipViewHolder(var adapter: StickyHeaderGridAdapter, var clickListener: OnTipItemInteractionListener<SystemTip>?, itemView: View) : StickyHeaderGridAdapter.ItemViewHolder(itemView), View.OnClickListener {
    /**
     * Set by bind; onClick reads it when a click arrives.
     */
    lateinit var boundItemModel: BetslipTipItemModel<SystemTip>

    init {
        itemView.findViewById<LinearLayout>(R.id.click_container).setOnClickListener(this)
        itemView.findViewById<Button>(R.id.button_delete).setOnClickListener(this)
    }

    fun bind(tipModel: BetslipTipItemModel<SystemTip>) {
        boundItemModel = tipModel

        // Both containers are cleared because a recycled holder still carries the previous tip's
        // rows.
        itemView.findViewById<LinearLayout>(R.id.power_number_container).removeAllViews()
        itemView.findViewById<LinearLayout>(R.id.lucky_number_container).removeAllViews()

        // With a null tip, both containers stay empty.
        boundItemModel.tip?.run {
            bindPowerNumbers(this)
            bindLuckyNumbers(this)
        }
    }

    fun bindPowerNumbers(tip: SystemTip) {
        var rowContainer = createNumberContainer()

        // An empty power list hides its label and adds no row. The label is set back to VISIBLE in
        // the other branch because a recycled holder may have hidden it.
        if (tip.firstSectionsNumbers.size > 0) {
            itemView.findViewById<TextView>(R.id.text_power_number).visibility = View.VISIBLE
            val length = tip.firstSectionsNumbers.size

            // The current row is attached only when the next one starts. For 19 numbers, rows are
            // pushed at i = 8 and i = 16, and the last row is added after the loop, giving rows of
            // 8, 8 and 3.
            for (i in 0 until length) {
                // start a new row after every 8 numbers
                if (i != 0 && i % 8 == 0) {
                    itemView.findViewById<LinearLayout>(R.id.power_number_container).addView(rowContainer)
                    rowContainer = createNumberContainer()
                }

                rowContainer.addView(createTipNumberView(rowContainer, tip.firstSectionsNumbers[i], true))
            }

            itemView.findViewById<LinearLayout>(R.id.power_number_container).addView(rowContainer)
        } else {
            itemView.findViewById<TextView>(R.id.text_power_number).visibility = View.GONE
        }
    }

    fun bindLuckyNumbers(tip: SystemTip) {
        var rowContainer = createNumberContainer()

        // There is no empty-list branch here, so zero lucky numbers still add one empty row and no
        // label is changed.
        val length = tip.secondSectionsNumbers.size

        for (i in 0 until length) {
            // start a new row after every 8 numbers
            if (i != 0 && i % 8 == 0) {
                itemView.findViewById<LinearLayout>(R.id.lucky_number_container).addView(rowContainer)
                rowContainer = createNumberContainer()
            }

            rowContainer.addView(createTipNumberView(rowContainer, tip.secondSectionsNumbers[i], false))
        }

        // Adds the final, possibly partial, row.
        itemView.findViewById<LinearLayout>(R.id.lucky_number_container).addView(rowContainer)
    }

    /**
     * Each row wraps its content in both directions. It is built with the item view's context but
     * is not attached until a caller adds it.
     */
    fun createNumberContainer(): LinearLayout {
        val rowContainer = LinearLayout(itemView.context)
        rowContainer.orientation = LinearLayout.HORIZONTAL
        rowContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return rowContainer
    }

    /**
     * The flag tells the subclass whether the number belongs to the power block (true) or the
     * lucky block (false).
     */
    abstract fun createTipNumberView(parentView: ViewGroup, number: Int, isPowerNumber: Boolean): View

    override fun onClick(view: View) {
        boundItemModel.tip?.run {
            when (view.id) {
                R.id.button_delete -> {
                    // The listener receives the tip, its favorite flag and the section-relative
                    // position, then the swipe layout is closed.
                    clickListener?.deleteTip(this, boundItemModel.isFavorite, sectionItemPosition)
                    itemView.findViewById<SwipeActionsLayout>(R.id.swipeActionsLayout).close(true)
                }

                // A tap on the number area opens the tip together with its favorite flag.
                R.id.click_container -> clickListener?.onTipClicked(this, boundItemModel.isFavorite)
                else -> {}
            }
        }
    }

    /**
     * Finds the section for adapterPosition, then converts that position into the item's offset
     * inside the section.
     */
    val sectionItemPosition: Int
        get() {
            val section = adapter.getAdapterPositionSection(adapterPosition)

            return adapter.getItemSectionOffset(section, adapterPosition)
        }
}
