/*
 * Runs a betslip screen for NormalTip types on top of a NormalBetslipPresenter. It builds the
 * shaker, quick-tip and normal-tip buttons and passes the list adapter's click, delete and
 * favorite events to presenter calls. It also applies the presenter's favored-tip updates back to
 * that adapter. The presenter is attached on each onStart and detached only in onDestroy, so it
 * stays attached while the screen is stopped. To edit a tip, the betslip's tips are serialized
 * into an Intent and the tip picker is started for a result. Subclasses supply the presenter and
 * startShakerActivity.
 */
package at.fensadex.shaker.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.contract.NormalBetslipContract
import at.fensadex.shaker.entity.BetslipTipItemModel
import at.fensadex.shaker.listeners.OnTipItemInteractionListener
import at.fensadex.shaker.presenter.NormalBetslipPresenter
import at.fensadex.shaker.ui.adapter.BetslipTipAdapter
import at.fensadex.shaker.util.Utility

import com.peldelio.lotterysupportlibrary.common.NormalTip

abstract class NormalBetslipActivity<T : NormalTip> : BaseBetslipActivity<T, NormalBetslipContract.View<T>>(), NormalBetslipContract.View<T> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    abstract override val presenter: NormalBetslipPresenter<T>

    /**
     * Only replaces the adapter's data. updatedTipPosition is not used here.
     */
    override fun updateFavoredTipInsertion(tips: Map<String, List<BetslipTipItemModel<T>>>, updatedTipPosition: Int) {
        adapter?.setData(tips)
    }

    /**
     * The data is swapped without notifying so that only the two targeted notifications below
     * describe the change. These are the changed item in the favored section and the removed
     * range, where removedItemPosition is read as (start, count).
     */
    override fun updateFavoredTipDeletion(tips: Map<String, List<BetslipTipItemModel<T>>>, removedItemPosition: Pair<Int, Int>, updatedTipPosition: Int) {
        adapter?.apply {
            setDataWithoutNotify(tips)
            notifySectionItemChanged(BetslipTipAdapter.FAVORED_TIPS_SECTION, updatedTipPosition)
            notifyItemRangeRemoved(removedItemPosition.first, removedItemPosition.second)
        }
    }

    override fun getTipButtonView(parent: ViewGroup): View {
        val tipButtonView = LayoutInflater.from(this).inflate(R.layout.view_normal_tip_buttons, parent, false)
        // Each button acts only when the full-version check returns true. Otherwise that check
        // takes care of the download dialog, and nothing else happens.
        tipButtonView.findViewById<LinearLayout>(R.id.button_shaker).setOnClickListener { if (isFullVersionAndStartDowloandDialogIfNot()) startShakerActivity() }
        tipButtonView.findViewById<LinearLayout>(R.id.button_quick_tip).setOnClickListener { if (isFullVersionAndStartDowloandDialogIfNot()) presenter.addQuickTip() }
        tipButtonView.findViewById<LinearLayout>(R.id.button_normal_tip).setOnClickListener {
            val betslip = presenter.betslip
            if (betslip != null && isFullVersionAndStartDowloandDialogIfNot()) {
                // The tip count is used as the position, which points one past the last tip. For
                // example, with 3 tips the picker receives selectedTipPos 3.
                startTipActivity(betslip.tips.size, betslip.tips)
            }
        }
        return tipButtonView
    }

    /**
     * Only the normal-tip button's clickable state is compared with enabled. If it already
     * matches, all three buttons are left unchanged. Otherwise every icon and label is tinted
     * white when enabled, or grey_transparent when not.
     */
    override fun enableTipButtons(enabled: Boolean) {
        run {
            val buttonNormalTip = findViewById<LinearLayout>(R.id.button_normal_tip)
            if (buttonNormalTip.isClickable != enabled) {
                val activatedColor = if (enabled) ContextCompat.getColor(applicationContext, R.color.white)
                else ContextCompat.getColor(applicationContext, R.color.grey_transparent)
                buttonNormalTip.isClickable = enabled
                findViewById<LinearLayout>(R.id.button_shaker).isClickable = enabled
                findViewById<LinearLayout>(R.id.button_quick_tip).isClickable = enabled
                findViewById<ImageView>(R.id.button_normal_tip_icon)
                        .setColorFilter(activatedColor, android.graphics.PorterDuff.Mode.SRC_IN)
                findViewById<ImageView>(R.id.button_shaker_icon)
                        .setColorFilter(activatedColor, android.graphics.PorterDuff.Mode.SRC_IN)
                findViewById<ImageView>(R.id.button_quick_tip_icon)
                        .setColorFilter(activatedColor, android.graphics.PorterDuff.Mode.SRC_IN)
                findViewById<TextView>(R.id.button_normal_tip_text).setTextColor(activatedColor)
                findViewById<TextView>(R.id.button_shaker_text).setTextColor(activatedColor)
                findViewById<TextView>(R.id.button_quic_tip_text).setTextColor(activatedColor)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.detach(this)
    }


    override fun showErrorToast() {
        Snackbar.make(findViewById<RelativeLayout>(R.id.parentView), R.string.tipoverview_favourites_tipscontains, Snackbar.LENGTH_LONG)
                .show()
    }

    /**
     * This is a getter, so every read builds a new adapter with a new listener.
     */
    override val tipAdapter get() = BetslipTipAdapter(object : OnTipItemInteractionListener<T> {
        override fun onTipClicked(tip: T, isFavored: Boolean) {
            // Clicking a favored tip adds it to the betslip through the presenter. Clicking any
            // other tip opens the picker at the first tip that equals it. If no tip equals it,
            // indexOfFirst yields -1.
            if (isFavored) presenter.addTip(tip) else presenter.betslip?.let {
                val index = it.tips.indexOfFirst { t -> tip.equals(t) }
                startTipActivity(index, it.tips)
            }
        }

        override fun deleteTip(tip: T, isFavored: Boolean, itemPosition: Int) {
            if (isFavored) presenter.deleteFavoredTip(tip, itemPosition) else presenter.deleteTip(tip, itemPosition)
        }

        override fun favoriteTip(tip: T, itemPosition: Int) {
            // Toggles the favored state. An unfavored tip is stored, and a favored one is deleted
            // from the favored section at itemPosition.
            if (!tip.favored) presenter.storeTip(tip) else presenter.deleteFavoredTip(tip, itemPosition)
        }
    })


    /**
     * When tips is null no extras are added. NormalTipPickerActivity.onNotifyPresenterReady then
     * finds no "tips" or "selectedTipPos" and starts with an empty list.
     */
    override fun startTipActivity(tipPosition: Int, tips: List<T>?) {
        val intent = Intent(this, tipPickerClass).apply {
            if (tips != null) {
                putExtra("tips", Utility.jsonSerialize(tips, typeReference))
                putExtra("selectedTipPos", tipPosition)
            }
        }
        startActivityForResult(intent, ShakerConstants.RequestCodes.TIP_PICKER)

    }

    override fun handleAction() {
        // The SHAKER_TIP action opens the shaker first, and the base handling still runs
        // afterwards.
        if (intent.extras["betslipAction"] == BaseBetslipActivity.Actions.SHAKER_TIP) {
            startShakerActivity()
        }
        super.handleAction()
    }

    abstract fun startShakerActivity()
}
