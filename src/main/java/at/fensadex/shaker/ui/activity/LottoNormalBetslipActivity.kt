package at.fensadex.shaker.ui.activity

import android.content.Intent
import android.os.Bundle

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.LottoNormalBetslipPresenter

import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.fasterxml.jackson.core.type.TypeReference

import javax.inject.Inject

/**
 * Lotto variant of the normal betslip. It supplies the title, background, tip picker and shaker
 * game, and is the only normal betslip that offers LottoPlus.
 */
class LottoNormalBetslipActivity : NormalBetslipActivity<LottoNormalTip>() {

    @Inject override lateinit var presenter: LottoNormalBetslipPresenter

    override val typeReference: TypeReference<List<LottoNormalTip>>
        get() = LottoNormalBetslipTypeReference()

    override val titleResId: Int
        get() = R.string.games_lotto_title

    override val backgroundResource: Int
        get() = R.drawable.lotto_gradient_background

    override val tipPickerClass: Class<*>
        get() = LottoNormalTipPickerActivity::class.java

    override val invalidTipCountMessage: String
        get() = "Die Anzahl der Tipps ist für Lotto nicht möglich. Bitte ändern Sie die Anzahl der Tipps."

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the analytics screen come before super.onCreate, so both are in place when
        // the base class setup runs.
        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.TIPOVERVIEW_NORMAL_LOTTO)

        super.onCreate(savedInstanceState)

        // The LottoPlus button is part of the content view, which exists only after super.onCreate.
        initLottoPlusOptions()
    }

    override fun startShakerActivity() {
        val intent = Intent(this, ShakingActivity::class.java)
        intent.putExtra(ShakingActivity.EXTRA_GAME, "LOTTO")
        startActivityForResult(intent, ShakerConstants.RequestCodes.SHAKER)
    }
}
