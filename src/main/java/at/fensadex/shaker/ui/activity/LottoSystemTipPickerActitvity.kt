package at.fensadex.shaker.ui.activity

import android.os.Bundle

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.contract.SystemTipPickerContract
import at.fensadex.shaker.presenter.BaseTipPickerPresenter
import at.fensadex.shaker.presenter.LottoSystemTipPickerPresenter
import at.fensadex.shaker.presenter.SystemTipPickerPresenter

import com.peldelio.lotterysupportlibrary.common.SystemTip

import javax.inject.Inject

/**
 * Lotto variant of the system tip picker; the system itself arrives with the intent.
 */
class LottoSystemTipPickerActitvity : SystemTipPickerActivity() {

    @Inject lateinit var presenter: LottoSystemTipPickerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, because the base class setup already uses the
        // presenter.
        LottoShakerApplication.baseComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun getPresenter(): BaseTipPickerPresenter<SystemTip, SystemTipPickerContract.View> = presenter

    override fun getSystemTipPickerPresenter(): SystemTipPickerPresenter = presenter

    override fun getBackgroundResource(): Int = R.drawable.lotto_gradient_background

    override fun getToolbarTitle(): String = getString(R.string.games_lotto_title)

    override fun getColumnCount(): Int = resources.getInteger(R.integer.tip_picker_calculation_columns)
}
