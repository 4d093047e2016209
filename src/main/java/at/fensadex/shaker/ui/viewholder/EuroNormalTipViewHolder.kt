/*
 * Renders a EuroNormalTip as a row of number views. The NormalTipViewHolder base calls
 * fillTipNumberContainer, which appends one view per main number and then one per star into
 * number_container. createTipNumberView builds each view from view_tip_number and picks its
 * background from a type tag.
 */
package at.fensadex.shaker.ui.viewholder

import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.listeners.OnTipItemInteractionListener

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

class EuroNormalTipViewHolder(adapter: StickyHeaderGridAdapter,
                              clickListener: OnTipItemInteractionListener<EuroNormalTip>?,
                              itemView: View) :
        NormalTipViewHolder<EuroNormalTip>(adapter, clickListener, itemView) {

    /**
     * These are only tags passed to createTipNumberView to choose the background, so all that
     * matters is that they differ.
     */
    val TIP_NUMBER = 0
    val TIP_STAR = 1

    /**
     * Main numbers come before stars: for example, tips [3, 17, 25, 40, 48] and stars [2, 9] give
     * seven views in that order. Views are only appended here and never removed.
     */
    override fun fillTipNumberContainer(tip: EuroNormalTip) {
        tip.tips.forEach { i ->
            itemView.findViewById<LinearLayout>(R.id.number_container)
                    .addView(createTipNumberView(TIP_NUMBER, i))
        }

        tip.stars.forEach { i ->
            itemView.findViewById<LinearLayout>(R.id.number_container)
                    .addView(createTipNumberView(TIP_STAR, i))
        }
    }

    fun createTipNumberView(type: Int, number: Int): View {
        val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.view_tip_number, itemView.findViewById<LinearLayout>(R.id.number_container), false)
        view.findViewById<TextView>(R.id.number).text = number.toString()

        view.findViewById<TextView>(R.id.number).setTextColor(ContextCompat.getColor(itemView.context, android.R.color.black))

        // A type matching neither tag leaves the background from the inflated layout unchanged.
        if (type == TIP_NUMBER)
            view.findViewById<TextView>(R.id.number).setBackgroundResource(R.drawable.euromillionen_ball);
        else if (type == TIP_STAR)
            view.findViewById<TextView>(R.id.number).setBackgroundResource(R.drawable.euromillionen_star);

        return view
    }
}
