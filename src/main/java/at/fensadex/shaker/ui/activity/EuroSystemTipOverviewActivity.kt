/*
 * Supplies the EuroMillions-specific pieces to the shared SystemTipOverviewActivity: its
 * presenter, title, gradient background, game type key and the betslip activity to open.
 */
package at.fensadex.shaker.ui.activity

import android.os.Bundle

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.EuroSystemTipOverviewPresenter
import at.fensadex.shaker.presenter.SystemTipOverviewPresenter

import javax.inject.Inject

class EuroSystemTipOverviewActivity : SystemTipOverviewActivity() {

    @Inject lateinit var presenter: EuroSystemTipOverviewPresenter
    override fun getPresenter(): SystemTipOverviewPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the analytics screen name come before super.onCreate, so the presenter is
        // already set when the base class's onCreate runs.
        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.SYSTEMAUSWAHL_EURO)

        super.onCreate(savedInstanceState)
    }

    override fun getTitleResId(): Int {
        return R.string.games_euromillions_title
    }

    override fun getBackgroundResource(): Int {
        return R.drawable.euromillionen_gradient_background
    }

    /**
     * The same key that GameChoiceEuroActivity passes to getGameRuleForGame.
     */
    override fun getGameType(): String {
        return "EUROMILLIONS"
    }

    override fun getBetslipClass(): Class<*> {
        return EuroSystemBetslipActivity::class.java
    }
}
