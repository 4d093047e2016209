/*
 * Gives system tips the Euro styling by overriding createTipNumberView from SystemTipViewHolder,
 * which supplies a number and an isPowerNumber flag. Each view is inflated from view_tip_number
 * and shows the number in black.
 */
package at.fensadex.shaker.ui.viewholder

import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.listeners.OnTipItemInteractionListener

import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

class EuroSystemTipViewHolder(adapter: StickyHeaderGridAdapter,
                              clickListener: OnTipItemInteractionListener<SystemTip>?,
                              itemView: View) :
        SystemTipViewHolder(adapter, clickListener, itemView) {


    /**
     * Layout params come from this holder's number_container. Power numbers get the ball
     * background and all others the star background.
     */
    override fun createTipNumberView(parentView: ViewGroup, number: Int, isPowerNumber: Boolean): View {
        // attachToRoot is false, so the view comes back detached and adding it to a parent is left
        // to the caller.
        val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.view_tip_number, itemView.findViewById<LinearLayout>(R.id.number_container), false)
        view.findViewById<TextView>(R.id.number).text = number.toString()

        view.findViewById<TextView>(R.id.number).setTextColor(ContextCompat.getColor(itemView.context, android.R.color.black))

        if (isPowerNumber)
            view.findViewById<TextView>(R.id.number).setBackgroundResource(R.drawable.euromillionen_ball);
        else
            view.findViewById<TextView>(R.id.number).setBackgroundResource(R.drawable.euromillionen_star);
        return view
    }
}
