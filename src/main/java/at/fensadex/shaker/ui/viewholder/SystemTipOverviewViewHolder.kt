/*
 * Shows one system as a list row with its first-section and second-section number counts, and
 * opens that system through the contract view when the row is tapped. The click handler is set
 * once and reads boundSystem when the tap happens, so bind must run before the first tap.
 */
package at.fensadex.shaker.ui.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.contract.SystemTipOverviewContract

import com.peldelio.lotterysupportlibrary.common.System

class SystemTipOverviewViewHolder(itemView: View, var view: SystemTipOverviewContract.View) : RecyclerView.ViewHolder(itemView) {
    lateinit var boundSystem: System

    init {
        itemView.setOnClickListener {
            // Uses the system from the latest bind, not the one present when the listener was
            // created.
            view.openSystemTip(boundSystem)
        }
    }

    fun bind(system: System) {
        boundSystem = system

        val firstNumber = itemView.findViewById<TextView>(R.id.first_number)
        val secondNumber = itemView.findViewById<TextView>(R.id.second_number)

        firstNumber.text = system.firstSectionsNumbersCount.toString()
        secondNumber.text = system.secondSectionsNumbersCount.toString()
    }
}
