package at.fensadex.shaker.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.entity.BetslipTipItemModel
import at.fensadex.shaker.listeners.OnTipItemInteractionListener
import at.fensadex.shaker.ui.viewholder.EuroNormalTipViewHolder
import at.fensadex.shaker.ui.viewholder.EuroSystemTipViewHolder
import at.fensadex.shaker.ui.viewholder.LottoNormalTipViewHolder
import at.fensadex.shaker.ui.viewholder.LottoSystemTipViewHolder
import at.fensadex.shaker.ui.viewholder.NormalTipViewHolder
import at.fensadex.shaker.ui.viewholder.SystemTipViewHolder

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.NormalTip
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

/**
 * The betslip's tip list: one section per map entry, the betslip's tips first and the favoured
 * tips second, each under a header with the entry's key. Rows are made by the tip view holder of
 * the item's type.
 */
@Suppress("UNCHECKED_CAST")
class BetslipTipAdapter<T : Tip>(val clickListener: OnTipItemInteractionListener<T>) : StickyHeaderGridAdapter() {

    companion object {
        const val CURRENT_TIPS_SECTION = 0
        const val FAVORED_TIPS_SECTION = 1
    }

    /**
     * Starts empty, so there are zero sections until setData is called.
     */
    var items: Map<String, List<BetslipTipItemModel<T>>> = LinkedHashMap()

    fun setData(data: Map<String, List<BetslipTipItemModel<T>>>) {
        setDataWithoutNotify(data)
        notifyAllSectionsDataSetChanged()
    }

    /**
     * Replaces the data only; the caller reports the change with the matching notify call.
     */
    fun setDataWithoutNotify(data: Map<String, List<BetslipTipItemModel<T>>>) {
        this.items = data
    }

    override fun getSectionCount(): Int {
        return items.keys.size
    }

    override fun getSectionItemCount(section: Int): Int {
        return items[getSectionKey(section)]?.size ?: 0
    }

    override fun getSectionItemViewType(section: Int, offset: Int): Int {
        return getItem(section, offset).type
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_tip_header, parent, false)
        return TipHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder?, section: Int) {
        (holder as TipHeaderViewHolder).bind(getSectionKey(section))
    }

    /**
     * The listener is cast to the holder's tip type; the item types of one betslip all belong to
     * its own tip type.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (itemType) {
            BetslipTipItemModel.LOTTO_NORMAL_TYPE -> LottoNormalTipViewHolder(this,
                    clickListener as OnTipItemInteractionListener<LottoNormalTip>,
                    inflater.inflate(R.layout.view_item_normal_tip, parent, false))
            BetslipTipItemModel.EURO_NORMAL_TYPE -> EuroNormalTipViewHolder(this,
                    clickListener as OnTipItemInteractionListener<EuroNormalTip>,
                    inflater.inflate(R.layout.view_item_normal_tip, parent, false))
            BetslipTipItemModel.LOTTO_SYSTEM_TYPE -> LottoSystemTipViewHolder(this,
                    clickListener as OnTipItemInteractionListener<SystemTip>,
                    inflater.inflate(R.layout.view_item_lotto_system_tip, parent, false))
            else -> EuroSystemTipViewHolder(this,
                    clickListener as OnTipItemInteractionListener<SystemTip>,
                    inflater.inflate(R.layout.view_item_euro_system_tip, parent, false))
        }
    }

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder, section: Int, offset: Int) {
        val item = getItem(section, offset)

        when (viewHolder) {
            is NormalTipViewHolder<*> -> (viewHolder as NormalTipViewHolder<NormalTip>).bind(item as BetslipTipItemModel<NormalTip>)
            is SystemTipViewHolder -> viewHolder.bind(item as BetslipTipItemModel<SystemTip>)
        }
    }

    fun getItem(section: Int, offset: Int): BetslipTipItemModel<T> {
        return items.getValue(getSectionKey(section))[offset]
    }

    /**
     * Section index is the position in the map's key order; the presenters build the map in
     * insertion order, tips first.
     */
    fun getSectionKey(section: Int): String {
        return items.keys.elementAt(section)
    }

    class TipHeaderViewHolder(itemView: View) : HeaderViewHolder(itemView) {

        fun bind(text: String) {
            itemView.findViewById<TextView>(R.id.title).text = text
        }
    }
}
