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
import at.fensadex.shaker.presenter.EuroNormalTipPickerPresenter
import at.fensadex.shaker.ui.widget.TipNumberView

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.fasterxml.jackson.core.type.TypeReference

import javax.inject.Inject

/**
 * Euromillions variant of the normal tip picker: 5 numbers and 2 stars, shown above the grid as
 * they are picked.
 */
class EuroNormalTipPickerActivity : NormalTipPickerActivity<EuroNormalTip>() {

    @Inject override lateinit var presenter: EuroNormalTipPickerPresenter

    override val typeReference: TypeReference<ArrayList<EuroNormalTip>>
        get() = EuroNormalTipPickerTypeReference()

    /**
     * The number slots first, then the star slots, filled by updateCurrentTip.
     */
    private lateinit var tipNumbersView: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, because the base class setup already uses the
        // presenter.
        LottoShakerApplication.baseComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun getPresenter(): BaseTipPickerPresenter<EuroNormalTip, NormalTipPickerContract.View<EuroNormalTip>> = presenter

    override fun getBackgroundResource(): Int = R.drawable.euromillionen_gradient_background

    override fun getToolbarTitle(): String = getString(R.string.games_euromillions_title)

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

        val textColor = ContextCompat.getColor(this, android.R.color.black)
        for (i in 0 until presenter.MAX_NUMBERS_COUNT + presenter.MAX_STARS_COUNT) {
            val background = if (i < presenter.MAX_NUMBERS_COUNT) R.drawable.euromillionen_ball else R.drawable.euromillionen_star
            tipNumbersView.addView(TipNumberView(this).apply {
                setAppearance(background, textColor)
                value = null
            })
        }
        return tipNumbersView
    }

    /**
     * Slots past the picked numbers or stars stay empty.
     */
    override fun updateCurrentTip(tip: EuroNormalTip) {
        for (i in 0 until tipNumbersView.childCount) {
            (tipNumbersView.getChildAt(i) as TipNumberView).value =
                    if (i < presenter.MAX_NUMBERS_COUNT) tip.tips.getOrNull(i) else tip.stars.getOrNull(i - presenter.MAX_NUMBERS_COUNT)
        }
    }
}
