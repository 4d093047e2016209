package at.fensadex.shaker.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.contract.NormalTipPickerContract
import at.fensadex.shaker.presenter.BaseTipPickerPresenter
import at.fensadex.shaker.presenter.LottoNormalTipPickerPresenter
import at.fensadex.shaker.ui.widget.TipNumberView

import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.fasterxml.jackson.core.type.TypeReference

import javax.inject.Inject

/**
 * Lotto variant of the normal tip picker: 6 numbers of 1..45, shown above the grid as they are
 * picked.
 */
class LottoNormalTipPickerActivity : NormalTipPickerActivity<LottoNormalTip>() {

    @Inject override lateinit var presenter: LottoNormalTipPickerPresenter

    override val typeReference: TypeReference<ArrayList<LottoNormalTip>>
        get() = LottoNormalTipPickerTypeReference()

    /**
     * One number view per slot of the tip, filled by updateCurrentTip.
     */
    private lateinit var tipNumbersView: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, because the base class setup already uses the
        // presenter.
        LottoShakerApplication.baseComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun getPresenter(): BaseTipPickerPresenter<LottoNormalTip, NormalTipPickerContract.View<LottoNormalTip>> = presenter

    override fun getBackgroundResource(): Int = R.drawable.lotto_gradient_background

    override fun getToolbarTitle(): String = getString(R.string.games_lotto_title)

    /**
     * As many columns as the number views' size is calculated for, so a row fills the width.
     */
    override fun getColumnCount(): Int = resources.getInteger(R.integer.tip_picker_calculation_columns)

    override fun getCurrentTipRepresentationView(parent: ViewGroup): View {
        tipNumbersView = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        for (i in 0 until presenter.MAX_NUMBERS_COUNT) {
            tipNumbersView.addView(TipNumberView(this).apply {
                setAppearance(R.drawable.white_circle, ContextCompat.getColor(this@LottoNormalTipPickerActivity, R.color.lottomain))
                value = null
            })
        }
        return tipNumbersView
    }

    /**
     * Slots past the picked numbers stay empty.
     */
    override fun updateCurrentTip(tip: LottoNormalTip) {
        for (i in 0 until tipNumbersView.childCount) {
            (tipNumbersView.getChildAt(i) as TipNumberView).value = tip.tips.getOrNull(i)
        }
    }
}
