/*
 * Tip picker for system tips. On creation it logs the EDIT_TIP screen and hides the previous and
 * next tip buttons. Once the presenter is ready, it reads the System and an optional tips list
 * from the intent's JSON extras and hands both to the presenter. The presenter is attached in
 * onStart and detached in onStop.
 */
package at.fensadex.shaker.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import at.fensadex.shaker.R
import at.fensadex.shaker.contract.SystemTipPickerContract
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.SystemTipPickerPresenter
import at.fensadex.shaker.util.Utility

import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.fasterxml.jackson.core.type.TypeReference

abstract class SystemTipPickerActivity : BaseTipPickerActivity<SystemTip, SystemTipPickerContract.View>(), SystemTipPickerContract.View {

    abstract fun getSystemTipPickerPresenter(): SystemTipPickerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsModel.setCurrentScreen(this, AnalyticsModel.EDIT_TIP)

        val previousButton: ImageView = findViewById(R.id.button_navigate_previous_tip)
        previousButton.visibility = View.GONE
        val nextButton: ImageView = findViewById(R.id.button_navigate_next_tip)
        nextButton.visibility = View.GONE
    }

    override fun onNotifyPresenterReady() {
        // Both !! throw if the intent has no extras or no "system" string.
        val systemJson = intent.extras!!.getString("system")!!
        val system = Utility.getObjFromJson(System::class.java, systemJson)
        // Starts as an empty list, so an intent without "tips", as sent from the betslip's tip
        // button, gives the presenter no tips.
        var tips: ArrayList<SystemTip>? = ArrayList()

        if (intent.extras!!.containsKey("tips")) {
            // keeps the generic element type for JSON deserialization
            val typeRef = object : TypeReference<java.util.ArrayList<SystemTip>>() {

            }
            tips = Utility.getObjFromJson(typeRef, intent.extras!!.getString("tips"))
            // A tips string that parses to null also falls back to an empty list.
            if (tips == null)
                tips = ArrayList()
        }

        // Throws if the system JSON parsed to null; the betslip instead skips a null system.
        getSystemTipPickerPresenter().system = system!!
        getSystemTipPickerPresenter().tips = tips ?: ArrayList()
    }

    override fun onStart() {
        super<BaseTipPickerActivity>.onStart()
        getSystemTipPickerPresenter().attach(this)
    }

    override fun onStop() {
        super<BaseTipPickerActivity>.onStop()
        getSystemTipPickerPresenter().detach(this)
    }
}
