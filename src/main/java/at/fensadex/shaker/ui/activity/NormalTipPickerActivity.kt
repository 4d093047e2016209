/*
 * Runs the tip-editing screen for NormalTip types. onCreate records the analytics screen and adds
 * the tip view, the bottom action area and the navigation listeners. Once the presenter reports
 * ready, the JSON "tips" extra and the "selectedTipPos" extra from the betslip screen are loaded
 * into the presenter. The presenter then drives navigation back through setGoForwardPossible and
 * setGoBackwardPossible. It is attached in onStart and detached in onStop. Subclasses supply the
 * presenter, the Jackson typeReference used for parsing, and the tip view.
 */
package at.fensadex.shaker.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.contract.NormalTipPickerContract
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.NormalTipPickerPresenter
import at.fensadex.shaker.util.Utility

import com.peldelio.lotterysupportlibrary.common.NormalTip
import com.fasterxml.jackson.core.type.TypeReference

abstract class NormalTipPickerActivity<T : NormalTip> : BaseTipPickerActivity<T, NormalTipPickerContract.View<T>>(), NormalTipPickerContract.View<T> {

    abstract val presenter: NormalTipPickerPresenter<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsModel.setCurrentScreen(this@NormalTipPickerActivity, AnalyticsModel.EDIT_TIP)
        // getCurrentTipRepresentationView is abstract and called from here inside onCreate. A
        // subclass must therefore be able to build its view right after super.onCreate.
        initTipRepresentationView()
        initBottomActionView()
        initNavigationView()
    }

    /**
     * currentTipPos is set before tips are assigned. A missing or unparsable "tips" extra becomes
     * an empty list. A missing "selectedTipPos" becomes 0, and without any extras currentTipPos is
     * not touched at all.
     */
    override fun onNotifyPresenterReady() {
        var tips: ArrayList<T>? = ArrayList<T>()

        if (intent.extras != null) {
            tips = Utility.getObjFromJson(typeReference, intent.extras.getString("tips"))
            if (tips == null) tips = ArrayList()
            // The betslip may pass the tip count here. For example, 3 is passed for a new fourth
            // tip, so the position can equal tips.size.
            val currentTipPosition = intent.extras.getInt("selectedTipPos", 0)
            presenter.currentTipPos = currentTipPosition
        }
        presenter.tips = tips ?: ArrayList()
    }

    fun initNavigationView() {
        findViewById<ImageView>(R.id.button_navigate_previous_tip).setOnClickListener { presenter.showPreviousTip() }
        // The arrow and the text button both call showNextTip. setGoForwardPossible therefore
        // toggles both of them together.
        findViewById<ImageView>(R.id.button_navigate_next_tip).setOnClickListener { presenter.showNextTip()}
        findViewById<TextView>(R.id.button_next_tip).setOnClickListener { presenter.showNextTip()}
    }


    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }


    override fun onStop() {
        super.onStop()
        presenter.detach(this)
    }

    /**
     * Enabled means clickable and tinted red, disabled means not clickable and tinted grey. Both
     * the arrow icon and the text label follow the same state.
     */
    override fun setGoForwardPossible(goForwardPossible: Boolean) {
        val forwardView = findViewById<ImageView>(R.id.button_navigate_next_tip)
        forwardView.isClickable = goForwardPossible
        findViewById<TextView>(R.id.button_next_tip).isClickable = goForwardPossible
        if (goForwardPossible) {
            findViewById<ImageView>(R.id.button_navigate_next_tip).setColorFilter(ContextCompat.getColor(this@NormalTipPickerActivity, R.color.red), android.graphics.PorterDuff.Mode.SRC_IN)
            findViewById<TextView>(R.id.button_next_tip).setTextColor(ContextCompat.getColor(this@NormalTipPickerActivity, R.color.red))
        } else {
            findViewById<ImageView>(R.id.button_navigate_next_tip).setColorFilter(ContextCompat.getColor(this@NormalTipPickerActivity, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN)
            findViewById<TextView>(R.id.button_next_tip).setTextColor(ContextCompat.getColor(this@NormalTipPickerActivity, R.color.grey))
        }
    }

    /**
     * Unlike forward navigation, backward navigation has only the arrow icon to toggle and tint.
     */
    override fun setGoBackwardPossible(goBackwardPossible: Boolean) {
        val backwardView = findViewById<ImageView>(R.id.button_navigate_previous_tip)
        backwardView.isClickable = goBackwardPossible
        if (goBackwardPossible) {
            findViewById<ImageView>(R.id.button_navigate_previous_tip).setColorFilter(ContextCompat.getColor(this@NormalTipPickerActivity, R.color.red), android.graphics.PorterDuff.Mode.SRC_IN)
        } else {
            findViewById<ImageView>(R.id.button_navigate_previous_tip).setColorFilter(ContextCompat.getColor(this@NormalTipPickerActivity, R.color.grey), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }

    abstract val typeReference: TypeReference<ArrayList<T>>

    fun initTipRepresentationView() {
        findViewById<FrameLayout>(R.id.top_container).apply {
            addView(getCurrentTipRepresentationView(this))
        }
    }

    fun initBottomActionView() {
        // The container is passed only so the inflated layout gets matching layout params, with
        // attachToRoot set to false. The view is added to the container explicitly below.
        val bottomActionView = LayoutInflater.from(this).inflate(R.layout.view_normal_tip_picker_bottom_action, findViewById<FrameLayout>(R.id.bottom_action_container), false)
        // No-op listener so the container swallows clicks
        findViewById<FrameLayout>(R.id.bottom_action_container).setOnClickListener {
        }
        findViewById<FrameLayout>(R.id.bottom_action_container).addView(bottomActionView)
    }

    abstract fun getCurrentTipRepresentationView(parent: ViewGroup): View
}
