/*
 * Lists System entries in a RecyclerView, picking one of two item layouts by gameType. Each holder
 * also gets the contract view so it can report back. setData swaps the whole list and redraws
 * every row, and the secondary constructor starts with an empty list.
 */
package at.fensadex.shaker.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import at.fensadex.shaker.R
import at.fensadex.shaker.contract.SystemTipOverviewContract
import at.fensadex.shaker.ui.viewholder.SystemTipOverviewViewHolder

import com.peldelio.lotterysupportlibrary.common.System

class SystemTipOverviewAdapter(var view: SystemTipOverviewContract.View, var systems: List<System>, var gameType: String) : RecyclerView.Adapter<SystemTipOverviewViewHolder>() {

    constructor(view: SystemTipOverviewContract.View, gameType: String) :
            this(
                view,
                listOf(),
                gameType
            )

    /**
     * Keeps the caller's list reference instead of copying it, then redraws all rows.
     */
    fun setData(data: List<System>) {
        systems = data
        notifyDataSetChanged()
    }
    /**
     * Every row uses the same layout, because the choice depends only on gameType. One game-type
     * string selects the euro layout, and any other value falls back to the lotto layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemTipOverviewViewHolder =
        when(gameType){
            "EUROMILLIONS" -> {
                val inflatedView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_euro_system_overview, parent, false)
                SystemTipOverviewViewHolder(inflatedView, this.view)
            }
            else -> {
                val inflatedView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_lotto_system_overview, parent, false)
                SystemTipOverviewViewHolder(inflatedView, this.view)
            }

        }

    override fun getItemCount(): Int {
        return systems.size
    }

    override fun onBindViewHolder(holder: SystemTipOverviewViewHolder, position: Int) {
        val itemSystem = systems[position]
        holder.bind(itemSystem)
    }
}
