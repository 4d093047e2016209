/*
 * Renders a LottoNormalTip for the NormalTipViewHolder base by appending one view per tip number
 * to number_container, in list order. Each view is inflated from view_tip_number and shows its
 * number in the lottomain colour on a white_circle background.
 */
package at.fensadex.shaker.ui.viewholder

import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.listeners.OnTipItemInteractionListener

import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

class LottoNormalTipViewHolder(adapter: StickyHeaderGridAdapter,
                               clickListener: OnTipItemInteractionListener<LottoNormalTip>?,
                               itemView: View) :
        NormalTipViewHolder<LottoNormalTip>(adapter, clickListener, itemView) {

    override fun fillTipNumberContainer(tip: LottoNormalTip) {
        tip.tips
                .forEach { i ->
                    val view = LayoutInflater.from(itemView.context)
                            .inflate(R.layout.view_tip_number, itemView.findViewById<LinearLayout>(R.id.number_container), false)
                    view.findViewById<TextView>(R.id.number).text = i.toString()
                    view.findViewById<TextView>(R.id.number).setTextColor(ContextCompat.getColor(itemView.context, R.color.lottomain))
                    view.findViewById<TextView>(R.id.number).setBackgroundResource(R.drawable.white_circle);
                    // Nothing here clears number_container first, so each call adds to the views
                    // it already holds; the container is looked up again for every number.
                    itemView.findViewById<LinearLayout>(R.id.number_container).addView(view);
                }
    }

}
