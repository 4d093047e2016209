/*
 * Base screen for a betslip of system tips. Once the betslip has initialised, it reads a JSON
 * System from the launching intent into the presenter. The user can then open the tip picker
 * either empty (from the tip button) or with one tapped tip. Each picker intent carries the
 * presenter's current system as JSON, plus the tips list when one is given, and is started for a
 * result under the TIP_PICKER request code. Deletes go through the presenter, and favouring does
 * nothing. The presenter attaches in onStart and detaches in onDestroy.
 */
package at.fensadex.shaker.ui.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.contract.SystemBetslipContract
import at.fensadex.shaker.listeners.OnTipItemInteractionListener
import at.fensadex.shaker.presenter.SystemBetslipPresenter
import at.fensadex.shaker.ui.adapter.BetslipTipAdapter
import at.fensadex.shaker.util.Utility

import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip

abstract class SystemBetslipActivity : BaseBetslipActivity<SystemTip, SystemBetslipContract.View<SystemTip>>(), SystemBetslipContract.View<SystemTip> {

    abstract fun getSystemBetslipPresenter(): SystemBetslipPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The system is put on the presenter before the base class's betslipInitFinished runs.
     */
    override fun betslipInitFinished() {
        getSystemFromBundle()
        super.betslipInitFinished()
    }

    fun getSystemFromBundle() {
        // Both !! throw if the intent has no extras or no "system" string.
        val systemJson = intent.extras!!.getString("system")!!
        val system = Utility.getObjFromJson(System::class.java, systemJson)

        // If parsing yields null, the presenter keeps whatever system it already had.
        if (system != null) {
            getSystemBetslipPresenter().system = system
        }
    }

    override fun enableTipButtons(enabled: Boolean) {
        val tipButton = findViewById<LinearLayout>(R.id.button_system_tip)
        // Returns early when the button's clickable state already equals the requested one, so a
        // repeated call does no recolouring.
        if (tipButton.isClickable == enabled)
            return

        // White when enabled and grey_transparent when disabled; the same colour tints the icon
        // and the label.
        val color: Int
        if (enabled) {
            color = ContextCompat.getColor(applicationContext, R.color.white)
        } else {
            color = ContextCompat.getColor(applicationContext, R.color.grey_transparent)
        }

        tipButton.isClickable = enabled

        val iconImageView = findViewById<ImageView>(R.id.button_system_tip_icon)
        // SRC_IN keeps the icon's shape and alpha but replaces its colour with the chosen one.
        iconImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        val textTextView = findViewById<TextView>(R.id.button_system_tip_text)
        textTextView.setTextColor(color)
    }

    override fun getTipButtonView(parent: ViewGroup): View {
        val view = LayoutInflater.from(this).inflate(R.layout.view_system_tip_buttons, parent, false)


        val tipButtonLayout = view.findViewById<LinearLayout>(R.id.button_system_tip)
        tipButtonLayout.setOnClickListener {
            // The picker opens with no tips only when isFullVersionAndStartDowloandDialogIfNot
            // returns true.
            if (isFullVersionAndStartDowloandDialogIfNot()) {
                startTipActivity(0, null)
            }
        }

        return view
    }

    /**
     * The getter builds a new adapter on every access.
     */
    override val tipAdapter: BetslipTipAdapter<SystemTip> get() {
        return BetslipTipAdapter(object : OnTipItemInteractionListener<SystemTip> {
            override fun onTipClicked(tip: SystemTip, isFavored: Boolean) {
                // The tapped tip is passed as a one-element list with position 0.
                startTipActivity(0, arrayListOf(tip))
            }

            override fun deleteTip(tip: SystemTip, isFavored: Boolean, itemPosition: Int) {
                getSystemBetslipPresenter().deleteTip(tip, itemPosition)
            }

            override fun favoriteTip(tip: SystemTip, itemPosition: Int) {
                //not needed
            }
        })
    }

    override fun startTipActivity(tipPosition: Int, tips: List<SystemTip>?) {

        val intent = Intent(this, tipPickerClass)
        intent.putExtra("system", Utility.jsonSerialize(getSystemBetslipPresenter().system))
        if (tips != null) {
            // The list is serialized with the class's typeReference, so the element type survives
            // for the picker's deserialization.
            intent.putExtra("tips", Utility.jsonSerialize(tips, typeReference))
        }
        startActivityForResult(intent, ShakerConstants.RequestCodes.TIP_PICKER)
    }

    override fun onStart() {
        super<BaseBetslipActivity>.onStart()
        getSystemBetslipPresenter().attach(this)
    }

    override fun onDestroy() {
        super<BaseBetslipActivity>.onDestroy()
        getSystemBetslipPresenter().detach(this)
    }

    override val invalidTipCountMessage: String = ""
}
