/*
 * Binds the shared system betslip screen to Euromillions. The injected presenter serves both as
 * the property and through getSystemBetslipPresenter. onCreate injects and names the analytics
 * screen before handing over to super.onCreate, and unlike the Lotto system betslip it adds no
 * LottoPlus options.
 */
package at.fensadex.shaker.ui.activity

import android.os.Bundle

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.EuroSystemBetslipPresenter
import at.fensadex.shaker.presenter.SystemBetslipPresenter

import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.fasterxml.jackson.core.type.TypeReference

import javax.inject.Inject

/**
 * Euromillions variant of the system betslip. It supplies the title, background and tip picker.
 */
class EuroSystemBetslipActivity : SystemBetslipActivity() {

    @Inject override lateinit var presenter: EuroSystemBetslipPresenter

    /**
     * Returns the same injected instance as presenter, typed as the shared base presenter; since
     * presenter is lateinit, a call before inject throws.
     */
    override fun getSystemBetslipPresenter(): SystemBetslipPresenter = presenter

    /**
     * A new instance on each read; as a TypeReference subclass it keeps List<SystemTip> for
     * Jackson, which type erasure would lose.
     */
    override val typeReference: TypeReference<List<SystemTip>>
        get() = EuroSystemBetslipTypeReference()

    override val titleResId: Int
        get() = R.string.games_euromillions_title

    override val backgroundResource: Int
        get() = R.drawable.euromillionen_gradient_background

    override val tipPickerClass: Class<*>
        get() = EuroSystemTipPickerActivity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.TIPOVERVIEW_SYSTEM_EURO)

        super.onCreate(savedInstanceState)
    }
}
