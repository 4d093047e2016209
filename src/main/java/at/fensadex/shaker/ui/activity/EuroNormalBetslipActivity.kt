/*
 * Opens the normal betslip for Euromillions. onCreate injects the presenter and sets the analytics
 * screen before the base class setup runs. Afterwards, the base class reads this class's
 * overridden values whenever it needs them, and calls startShakerActivity to open the shaking
 * screen.
 */
package at.fensadex.shaker.ui.activity

import android.content.Intent
import android.os.Bundle

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.EuroNormalBetslipPresenter

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.fasterxml.jackson.core.type.TypeReference

import javax.inject.Inject

/**
 * Euromillions variant of the normal betslip. It supplies the title, background, tip picker and
 * shaker game.
 */
class EuroNormalBetslipActivity : NormalBetslipActivity<EuroNormalTip>() {

    /**
     * Stays unset until inject runs in onCreate, so reading it earlier throws.
     */
    @Inject override lateinit var presenter: EuroNormalBetslipPresenter

    /**
     * Each read builds a new anonymous subclass, which is how Jackson keeps the generic
     * List<EuroNormalTip> type.
     */
    override val typeReference: TypeReference<List<EuroNormalTip>>
        get() = EuroNormalBetslipTypeReference()

    override val titleResId: Int
        get() = R.string.games_euromillions_title

    override val backgroundResource: Int
        get() = R.drawable.euromillionen_gradient_background

    override val tipPickerClass: Class<*>
        get() = EuroNormalTipPickerActivity::class.java

    override val invalidTipCountMessage: String
        get() = "Die Anzahl der Tipps ist für EuroMillionen nicht möglich. Bitte ändern Sie die Anzahl der Tipps."

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the analytics screen come before super.onCreate, so both are in place when
        // the base class setup runs.
        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.TIPOVERVIEW_NORMAL_EURO)

        super.onCreate(savedInstanceState)
    }

    override fun startShakerActivity() {
        val intent = Intent(this, ShakingActivity::class.java)
        // The game goes as a string extra; the Lotto betslip passes "LOTTO" under the same key.
        intent.putExtra(ShakingActivity.EXTRA_GAME, "EUROMILLIONS")
        // The result arrives later in onActivityResult under the SHAKER request code.
        startActivityForResult(intent, ShakerConstants.RequestCodes.SHAKER)
    }
}
