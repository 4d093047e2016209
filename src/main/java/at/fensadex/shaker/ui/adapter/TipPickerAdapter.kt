/*
 * Feeds a sticky-header grid from a string-keyed map of TipPickerData, with one section per map
 * entry: a header showing the key and at most one item. Each section index is turned into a key by
 * position in the map's key iteration order, so counts, view types and binding all go through
 * getSectionKey. The item's view type is the data's type, which selects either a stars holder or a
 * number holder built with a drawable, a colour and a tip range. Item size comes from the layout
 * manager's current width, so the grid must be measured before item holders are created.
 */
package at.fensadex.shaker.ui.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.entity.TipPickerData
import at.fensadex.shaker.entity.TipPickerViewConfiguration
import at.fensadex.shaker.listeners.OnTipNumberSelectionListener
import at.fensadex.shaker.ui.viewholder.EuroTipPickerStarsViewHolder
import at.fensadex.shaker.ui.viewholder.TipPickerNumberViewHolder

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager

class TipPickerAdapter(
        val context: Context,
        val numberSelectionListener: OnTipNumberSelectionListener,
        var items: Map<String, TipPickerData>,
        var layoutManager: StickyHeaderGridLayoutManager,
        val columnCount: Int = 1): StickyHeaderGridAdapter() {

    /**
     * Starts with an empty HashMap, so the grid shows zero sections until setData supplies a map.
     */
    constructor(
            context: Context,
            numberSelectionListener: OnTipNumberSelectionListener,
            layoutManager: StickyHeaderGridLayoutManager,
            columnCount: Int): this(context, numberSelectionListener, HashMap<String, TipPickerData>(), layoutManager, columnCount)

    /**
     * With updateOnlyHeaders set, only header views are notified, so item views keep their bound
     * data until their section is refreshed; otherwise every section is rebound.
     */
    fun setData(data: Map<String, TipPickerData>, updateOnlyHeaders: Boolean) {
        this.items = data

        if (updateOnlyHeaders) {
            updateSectionHeaders()
        } else {
            notifyAllSectionsDataSetChanged()
        }
    }

    /**
     * The section index refers to the position of a key in the current map's iteration order.
     */
    fun updateSingleSection(section: Int) {
        notifySectionDataSetChanged(section)
    }

    fun updateSectionHeaders() {
        // Notifies headers 0 through size minus 1 of the map just assigned, one per key.
        for (i in 0 until items.keys.size) {
            notifySectionHeaderChanged(i)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder {
        val itemSideSize = getItemViewSize()

        // The view type is TipPickerData.type as returned by getSectionItemViewType; any other
        // value, including -1, falls through to the stars holder after the branches.
        if (itemType == TipPickerData.EURO_STAR_NUMBER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_euro_tip_picker_stars, parent, false)
            return EuroTipPickerStarsViewHolder(view, numberSelectionListener, itemSideSize)

        } else if (itemType == TipPickerData.LOTTO_POWER_NUMBER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_tip_picker_number, parent, false)
            // Lotto power and lucky numbers get identical configurations: lotto drawable, lotto
            // colour and lotto tip range.
            val attributes = TipPickerViewConfiguration.ViewAttributes(R.drawable.tip_picker_lotto_number,
                    ContextCompat.getColor(parent.context, R.color.lottomain))
            val configuration = TipPickerViewConfiguration(columnCount, ShakerConstants.GameConstants.LOTTO_TIP_RANGE, attributes)
            return TipPickerNumberViewHolder(view, numberSelectionListener, itemSideSize, configuration)

        } else if (itemType == TipPickerData.LOTTO_LUCKY_NUMBER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_tip_picker_number, parent, false)
            val attributes = TipPickerViewConfiguration.ViewAttributes(R.drawable.tip_picker_lotto_number,
                    ContextCompat.getColor(parent.context, R.color.lottomain))
            val configuration = TipPickerViewConfiguration(columnCount, ShakerConstants.GameConstants.LOTTO_TIP_RANGE, attributes)
            return TipPickerNumberViewHolder(view, numberSelectionListener, itemSideSize, configuration)

        } else if (itemType == TipPickerData.EURO_POWER_NUMBER) {
            // Euro numbers use their own drawable, the primary text colour and the euro tip range.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_tip_picker_number, parent, false)
            val attributes = TipPickerViewConfiguration.ViewAttributes(R.drawable.tip_picker_euro_number,
                    ContextCompat.getColor(parent.context, R.color.primary_text))
            val configuration = TipPickerViewConfiguration(columnCount, ShakerConstants.GameConstants.EURO_TIP_RANGE, attributes)
            return TipPickerNumberViewHolder(view, numberSelectionListener, itemSideSize, configuration)
        }

        // Fallback for unmatched view types, including EURO_STAR_NUMBER's own branch duplicated
        // here.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_euro_tip_picker_stars, parent, false)
        return EuroTipPickerStarsViewHolder(view, numberSelectionListener, itemSideSize)
    }

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder, section: Int, offset: Int) {
        // Every section holds one item, so the offset is not needed to find the data.
        val data = items[getSectionKey(section)]

        if (viewHolder is EuroTipPickerStarsViewHolder) {
            viewHolder.bind(data)
        } else if (viewHolder is TipPickerNumberViewHolder) {
            viewHolder.bind(data)
        }
    }

    override fun getSectionItemCount(section: Int): Int {
        // A section shows one item when its key has data and none otherwise.
        if (items[getSectionKey(section)] != null) {
            return 1
        }
        return 0
    }

    override fun getSectionCount(): Int {
        return items.keys.size
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_tip_header, parent, false)
        return TipHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder?, section: Int) {
        (holder as TipHeaderViewHolder).bind(getSectionKey(section))
    }

    /**
     * Returns -1 only when the key has no data, and such a section reports zero items.
     */
    override fun getSectionItemViewType(section: Int, position: Int): Int {
        val data = items[getSectionKey(section)]

        if (data != null) {
            return data.type
        }

        return -1
    }

    // Layout width minus the horizontal padding on both sides, split over the configured column count
    fun getItemViewSize(): Int {
        // The divisor is the integer resource, not the columnCount field; integer division
        // truncates, e.g. width 1080, padding 24 and 4 columns gives (1080 - 48) / 4 = 258.
        return (layoutManager.width -
                context.resources.getDimensionPixelSize(R.dimen.tip_picker_horizontal_padding) * 2) /
                context.resources.getInteger(R.integer.tip_picker_calculation_columns)
    }

    fun getSectionKey(section: Int): String {
        // elementAt walks the key set, so the section order is the map's iteration order; an index
        // at or past the key count throws IndexOutOfBoundsException.
        return items.keys.elementAt(section)
    }

    /**
     * Header holder that writes the section key into its title TextView on each bind.
     */
    class TipHeaderViewHolder(itemView: View): HeaderViewHolder(itemView) {

        fun bind(text: String) {
            itemView.findViewById<TextView>(R.id.title).text = text
        }
    }
}
