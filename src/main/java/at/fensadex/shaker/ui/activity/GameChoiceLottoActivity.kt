/*
 * Offers four ways to start a Lotto tip and sends each to its betslip screen. The presenter is
 * injected in onCreate and asked there for the rules of game "LOTTO". It is attached to this view
 * in onStart and detached in onStop. Button clicks do nothing until the presenter holds rules
 * whose first component is non-null. Shaker, quick and normal tips all open
 * LottoNormalBetslipActivity and differ only in the action extra. System tip opens
 * LottoSystemTipOverviewActivity.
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

class GameChoiceLottoActivity : ShakerActivity(), GameChoiceContract.View, View.OnClickListener{

    /**
     * Stays unset until the inject call in onCreate, so any use of it before that line would
     * throw.
     */
    @Inject
    lateinit var presenter : GameChoicePresenter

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
        setContentView(R.layout.activity_game_choice_lotto)

        // Must run before the rules request below, because the request uses the injected
        // presenter.
        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.SPIELAUSWAHL_LOTTO)

        initToolbar()


        val shakerButton = findViewById<LinearLayout>(R.id.button_shaker)
        shakerButton.setOnClickListener(this)
        val quickTipButton = findViewById<LinearLayout>(R.id.button_quick_tip)
        quickTipButton.setOnClickListener(this)
        val normalTipButton = findViewById<LinearLayout>(R.id.button_normal_tip)
        normalTipButton.setOnClickListener(this)
        val systemTipButton = findViewById<LinearLayout>(R.id.button_system_tip)
        systemTipButton.setOnClickListener(this)

        // Fetches the rules that onClick checks before it starts any tip screen.
        presenter.getGameRuleForGame("LOTTO")
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(false) // show or hide the default home button
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowCustomEnabled(true) // enable overriding the default toolbar layout
            ab.setDisplayShowTitleEnabled(false) // disable the default title element here (for centered title)
        }

        (findViewById<ImageView>(R.id.w2dlogo)).visibility = View.GONE
        (findViewById<ImageView>(R.id.lotterylogo)).visibility = View.GONE
        // Both logos are hidden above, so the toolbar shows only this title.
        findViewById<TextView>(R.id.toolbar_text).text =
                getString(R.string.games_lotto_title)
    }

    override fun onClick(v: View) {
        // Guards every button: while gameRules is null, or its first component is null, a tap
        // returns silently. For example, tapping shaker before the rules arrive opens nothing.
        val rules = presenter.gameRules ?: return
        if(rules.first == null) return

        // The listener is set only on these four ids, so no other branch is needed.
        when(v.id){
            R.id.button_shaker ->{
                startShaker()
            }
            R.id.button_quick_tip ->{
                startQuick()
            }
            R.id.button_normal_tip ->{
                startNormal()
            }
            R.id.button_system_tip ->{
                startSystem()
            }
        }
    }


    /**
     * The extra key is a literal repeated in the three normal-betslip starters, so renaming it
     * means changing all three.
     */
    private fun startShaker(){
        val intent = Intent(this, LottoNormalBetslipActivity::class.java)
        intent.putExtra("betslipAction", BaseBetslipActivity.Actions.SHAKER_TIP)
        startActivity(intent)
    }
    private fun startQuick(){
        val intent = Intent(this, LottoNormalBetslipActivity::class.java)
        intent.putExtra("betslipAction", BaseBetslipActivity.Actions.QUICK_TIP)
        startActivity(intent)
    }

    private fun startNormal(){
        val intent = Intent(this, LottoNormalBetslipActivity::class.java)
        intent.putExtra("betslipAction", BaseBetslipActivity.Actions.NORMAL_TIP)
        startActivity(intent)
    }

    /**
     * Unlike the other tips, this passes no betslipAction extra and opens an overview screen
     * instead.
     */
    private fun startSystem(){
        val intent = Intent(this, LottoSystemTipOverviewActivity::class.java)
        startActivity(intent)
    }
}
