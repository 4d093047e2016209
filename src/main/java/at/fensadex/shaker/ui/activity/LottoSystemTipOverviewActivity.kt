/*
 * Lotto variant of the system tip overview screen. It injects its own presenter and fills in the
 * hooks SystemTipOverviewActivity asks for: the betslip activity to open, the background drawable,
 * the "LOTTO" game type string and the title.
 */
package at.fensadex.shaker.ui.activity

import android.os.Bundle
import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.LottoSystemTipOverviewPresenter
import at.fensadex.shaker.presenter.SystemTipOverviewPresenter
import javax.inject.Inject

class LottoSystemTipOverviewActivity : SystemTipOverviewActivity() {

    @Inject lateinit var presenter: LottoSystemTipOverviewPresenter
    override fun getPresenter(): SystemTipOverviewPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because getPresenter reads a lateinit field, and
        // reading that field before injection throws UninitializedPropertyAccessException.
        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.SYSTEMAUSWAHL_LOTTO)
        super.onCreate(savedInstanceState)
    }

    override fun getBetslipClass(): Class<*> {
        return LottoSystemBetslipActivity::class.java
    }

    override fun getBackgroundResource(): Int {
        return R.drawable.lotto_gradient_background
    }

    override fun getGameType(): String {
        return "LOTTO"
    }

    override fun getTitleResId(): Int {
        return R.string.games_lotto_title
    }
}
