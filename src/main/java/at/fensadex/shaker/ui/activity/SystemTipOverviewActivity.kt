/*
 * Shows the Systems for one game type in a grid. When one is chosen, it hands that System as JSON
 * to the betslip activity with the SYSTEM_TIP action and closes itself. onCreate sets the layout
 * and window background, has the presenter init its game rule object, then builds the toolbar and
 * the recycler view. The presenter is attached between onStart and onStop and pushes data in
 * through updateView. Subclasses supply the presenter, game type, betslip class, background and
 * title.
 */
package at.fensadex.shaker.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.contract.SystemTipOverviewContract
import at.fensadex.shaker.presenter.SystemTipOverviewPresenter
import at.fensadex.shaker.ui.adapter.SystemTipOverviewAdapter
import at.fensadex.shaker.util.Utility

import com.peldelio.lotterysupportlibrary.common.System

abstract class SystemTipOverviewActivity : ShakerActivity(), SystemTipOverviewContract.View {

    abstract fun getPresenter(): SystemTipOverviewPresenter
    abstract fun getGameType(): String
    abstract fun getBetslipClass(): Class<*>
    abstract fun getBackgroundResource(): Int
    abstract fun getTitleResId(): Int

    /**
     * Set only in initRecyclerView; calling updateView before onCreate has run that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SystemTipOverviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_tip_overview)
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, getBackgroundResource()))

        getPresenter().initGameRuleObject()

        initToolbar()
        initRecyclerView()
    }

    fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))

        val actionBar = supportActionBar!!
        // Shows the up arrow and hides the default title, because the title is written into the
        // custom toolbar_text view below.
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)

        // Both logo images in the shared toolbar layout are hidden on this screen.
        val w2dLogo = findViewById<ImageView>(R.id.w2dlogo)
        w2dLogo.visibility = View.GONE
        val lotteryLogo = findViewById<ImageView>(R.id.lotterylogo)
        lotteryLogo.visibility = View.GONE

        val toolbarText = findViewById<TextView>(R.id.toolbar_text)
        toolbarText.text = getString(getTitleResId())
    }

    fun initRecyclerView() {
        adapter = SystemTipOverviewAdapter(this, getGameType())

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        recyclerView.layoutManager = GridLayoutManager(this, resources.getInteger(R.integer.system_tip_overview_span_count))
        recyclerView.adapter = adapter
    }

    override fun updateView(data: List<System>) {
        adapter.setData(data)
    }

    override fun onStart() {
        super<ShakerActivity>.onStart()
        // Attaching after super.onStart means the adapter from onCreate already exists when the
        // presenter starts sending data.
        getPresenter().attach(this)
    }

    override fun onStop() {
        super<ShakerActivity>.onStop()
        getPresenter().detach(this)
    }

    override fun openSystemTip(system: System) {
        val json = Utility.jsonSerialize(system)
        val intent = Intent(this, getBetslipClass())
        intent.putExtra("system", json)
        intent.putExtra("betslipAction", BaseBetslipActivity.Actions.SYSTEM_TIP)

        startActivity(intent)
        // Finishing removes the overview from the back stack, so going back from the betslip does
        // not return here.
        finish()
    }
}
