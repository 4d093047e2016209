/*
 * Shows one normal tip as a row in a sticky-header grid and turns taps on its favorite button,
 * delete button and row area into calls on an OnTipItemInteractionListener. The click handlers are
 * wired once in init. bind stores the current model, clears the number area, sets the favorite
 * icon and lets the subclass fill in the numbers. onClick works on that stored model, so bind must
 * run before any click, and it reports positions within a section.
 */
package at.fensadex.shaker.ui.viewholder

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.entity.BetslipTipItemModel
import at.fensadex.shaker.listeners.OnTipItemInteractionListener
import at.fensadex.shaker.ui.widget.SwipeActionsLayout

import com.peldelio.lotterysupportlibrary.common.NormalTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

abstract class NormalTipViewHolder<T : NormalTip>(var adapter: StickyHeaderGridAdapter, var clickListener: OnTipItemInteractionListener<T>?, itemView: View) : StickyHeaderGridAdapter.ItemViewHolder(itemView), View.OnClickListener {
    /**
     * Replaced on every bind because holders are recycled; onClick always acts on the most
     * recently bound model.
     */
    lateinit var boundItemModel: BetslipTipItemModel<T>

    init {
        itemView.findViewById<ImageButton>(R.id.button_favorize).setOnClickListener(this)
        itemView.findViewById<Button>(R.id.button_delete).setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(R.id.clickContainer).setOnClickListener(this)
    }

    fun bind(tipModel: BetslipTipItemModel<T>) {
        boundItemModel = tipModel

        // Without this clear, a recycled holder would keep the previous tip's numbers and the new
        // ones would be added after them.
        itemView.findViewById<LinearLayout>(R.id.number_container).removeAllViews()
        // The label is one-based, so a tipCount of 0 shows "1. Tipp".
        itemView.findViewById<TextView>(R.id.rowId).text = "${boundItemModel.tipCount+1}. Tipp"

        // With a null tip, the number area stays empty and the favorite icon keeps whatever image
        // it had before.
        boundItemModel.tip?.run {
            if (favored) {
                itemView.findViewById<ImageButton>(R.id.button_favorize).setImageResource(R.drawable.favorize_filled)
            } else {
                itemView.findViewById<ImageButton>(R.id.button_favorize).setImageResource(R.drawable.favorize_unfilled)
            }

            fillTipNumberContainer(this)
        }
    }

    /**
     * Called by bind after number_container has been emptied, and only when the tip is non-null.
     */
    abstract fun fillTipNumberContainer(tip: T)

    override fun onClick(view: View) {
        // A null tip makes every click a no-op.
        boundItemModel.tip?.run {
            when (view.id) {
                R.id.button_delete -> {
                    // The listener is told first, then the swipe layout is closed.
                    clickListener?.deleteTip(this, boundItemModel.isFavorite, sectionItemPosition)
                    itemView.findViewById<SwipeActionsLayout>(R.id.swipeActionsLayout).close(false)
                }

                R.id.button_favorize -> clickListener?.favoriteTip(this, sectionItemPosition)
                R.id.clickContainer -> clickListener?.onTipClicked(this, boundItemModel.isFavorite)
                else -> {}
            }
        }
    }

    /**
     * Gets the section that holds adapterPosition, then this item's offset inside that section, so
     * the listener sees a section-relative index.
     */
    val sectionItemPosition: Int
        get() {
            val section = adapter.getAdapterPositionSection(adapterPosition)
            return adapter.getItemSectionOffset(section, adapterPosition)
        }
}
