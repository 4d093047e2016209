/*
 * Offers four ways to start a EuroMillions tip: shaker, quick and normal tips open
 * EuroNormalBetslipActivity with a matching betslipAction extra, and system tips open
 * EuroSystemTipOverviewActivity. On creation the presenter is asked for the EUROMILLIONS game
 * rules, and clicks do nothing until presenter.gameRules holds a pair whose first value is set.
 * The presenter is attached in onStart and detached in onStop, so it holds this view only while
 * the screen is visible.
 */
package at.fensadex.shaker.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.contract.GameChoiceContract
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.GameChoicePresenter

import javax.inject.Inject

class GameChoiceEuroActivity : ShakerActivity(), GameChoiceContract.View, View.OnClickListener {

    @Inject
    lateinit var presenter: GameChoicePresenter

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_game_choice_euro)
        // Comes after setContentView but before the presenter is used at the end of onCreate.
        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.SPIELAUSWAHL_EURO)

        initToolbar()

        // All four tiles share this activity as listener; onClick tells them apart by view id.
        findViewById<LinearLayout>(R.id.button_shaker).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.button_quick_tip).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.button_normal_tip).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.button_system_tip).setOnClickListener(this)

        // Requested in onCreate, before onStart attaches the view; onClick reads
        // presenter.gameRules later.
        presenter.getGameRuleForGame("EUROMILLIONS")
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar!!
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowCustomEnabled(true)  // Titelansicht einblenden
        actionBar.setDisplayShowTitleEnabled(false) // Standard Titel ausblenden
        (findViewById<ImageView>(R.id.w2dlogo)).visibility = View.GONE
        (findViewById<ImageView>(R.id.lotterylogo)).visibility = View.GONE
        (findViewById<TextView>(R.id.toolbar_text)).text = getString(R.string.games_euromillions_title)
    }

    override fun onClick(v: View) {
        val gameRulePair = presenter.gameRules
        // A tap before the rules are available, whether the pair is null or its first value is
        // null, returns without starting anything.
        if (gameRulePair == null || gameRulePair.first == null) {
            return
        }

        // Any other view id falls through with no action.
        when (v.id) {
            R.id.button_shaker -> {
                startShaker()
            }
            R.id.button_normal_tip -> {
                startNormal()
            }
            R.id.button_quick_tip -> {
                startQuick()
            }
            R.id.button_system_tip -> {
                startSystem()
            }
        }
    }

    /**
     * The three normal-betslip starters differ only in the betslipAction extra value.
     */
    private fun startShaker() {
        val intent = Intent(this, EuroNormalBetslipActivity::class.java)
        intent.putExtra("betslipAction", BaseBetslipActivity.Actions.SHAKER_TIP)
        startActivity(intent)
    }

    private fun startQuick() {
        val intent = Intent(this, EuroNormalBetslipActivity::class.java)
        intent.putExtra("betslipAction", BaseBetslipActivity.Actions.QUICK_TIP)
        startActivity(intent)
    }

    private fun startNormal() {
        val intent = Intent(this, EuroNormalBetslipActivity::class.java)
        intent.putExtra("betslipAction", BaseBetslipActivity.Actions.NORMAL_TIP)
        startActivity(intent)
    }

    /**
     * System tips go to the overview screen first, which names EuroSystemBetslipActivity as its
     * betslip class.
     */
    private fun startSystem() {
        startActivity(Intent(this, EuroSystemTipOverviewActivity::class.java))
    }
}
