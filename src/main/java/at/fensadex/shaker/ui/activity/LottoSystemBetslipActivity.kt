/*
 * Binds the shared system betslip screen to Lotto. The injected presenter serves both as the
 * property and through getSystemBetslipPresenter. onCreate injects, names the analytics screen,
 * runs the shared setup and only then adds the LottoPlus options.
 */
package at.fensadex.shaker.ui.activity

import android.os.Bundle

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.LottoSystemBetslipPresenter
import at.fensadex.shaker.presenter.SystemBetslipPresenter

import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.fasterxml.jackson.core.type.TypeReference

import javax.inject.Inject

/**
 * Lotto variant of the system betslip. It supplies the title, background and tip picker, and
 * offers LottoPlus.
 */
class LottoSystemBetslipActivity : SystemBetslipActivity() {

    @Inject override lateinit var presenter: LottoSystemBetslipPresenter

    override fun getSystemBetslipPresenter(): SystemBetslipPresenter = presenter

    /**
     * A new instance on each read; as a TypeReference subclass it keeps List<SystemTip> for
     * Jackson, which type erasure would lose.
     */
    override val typeReference: TypeReference<List<SystemTip>>
        get() = LottoSystemBetslipTypeReference()

    override val titleResId: Int
        get() = R.string.games_lotto_title

    override val backgroundResource: Int
        get() = R.drawable.lotto_gradient_background

    override val tipPickerClass: Class<*>
        get() = LottoSystemTipPickerActitvity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.TIPOVERVIEW_SYSTEM_LOTTO)

        super.onCreate(savedInstanceState)

        // Must follow super.onCreate, the same order LottoNormalBetslipActivity keeps; neither
        // Euromillions betslip makes this call.
        initLottoPlusOptions()
    }
}
