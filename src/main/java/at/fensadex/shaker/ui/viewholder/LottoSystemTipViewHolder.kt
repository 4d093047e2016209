/*
 * Gives system tips the Lotto styling by overriding createTipNumberView from SystemTipViewHolder
 * and returning one styled number view per call.
 */
package at.fensadex.shaker.ui.viewholder

import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.listeners.OnTipItemInteractionListener

import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

class LottoSystemTipViewHolder(adapter: StickyHeaderGridAdapter,
                               clickListener: OnTipItemInteractionListener<SystemTip>?,
                               itemView: View) :
        SystemTipViewHolder(adapter, clickListener, itemView) {


    /**
     * Unlike the Euro variant, this uses parentView for layout params and ignores isPowerNumber,
     * so power numbers and ordinary numbers look the same: lottomain text on a white circle.
     */
    override fun createTipNumberView(parentView: ViewGroup, number: Int, isPowerNumber: Boolean): View {
        val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.view_tip_number, parentView, false)
        view.findViewById<TextView>(R.id.number).text = number.toString()

        view.findViewById<TextView>(R.id.number).setTextColor(ContextCompat.getColor(itemView.context, R.color.lottomain))


        view.findViewById<TextView>(R.id.number).setBackgroundResource(R.drawable.white_circle);
        return view
    }

}
