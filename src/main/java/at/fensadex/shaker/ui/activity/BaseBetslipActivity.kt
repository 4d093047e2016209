/*
 * Provides the shared screen for building and submitting a betslip. The Android activity acts as
 * the view and forwards user choices to a generic presenter, which answers through the contract
 * callbacks overridden here. onCreate wires the buttons and then sets up the toolbar, list and tip
 * buttons before asking the presenter for a new betslip, so the adapter already exists when tip
 * data arrives. Counts for draws, jokers and the Lotto Plus option are picked in number-picker
 * dialogs. Tips from child activities come back as JSON in onActivityResult and are merged into
 * the presenter's betslip.
 */
package at.fensadex.shaker.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import at.fensadex.shaker.R
import at.fensadex.shaker.config.Config
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.contract.BaseBetslipContract
import at.fensadex.shaker.entity.BetslipTipItemModel
import at.fensadex.shaker.presenter.BaseBetslipPresenter
import at.fensadex.shaker.ui.adapter.BetslipTipAdapter
import at.fensadex.shaker.util.Utility

import biz.kasual.materialnumberpicker.MaterialNumberPicker

import com.peldelio.lotterysupportlibrary.common.Tip
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.android.synthetic.main.activity_betslip.*

import org.joda.time.DateTime

abstract class BaseBetslipActivity<T : Tip, VT : BaseBetslipContract.View<T>> : ShakerActivity(), BaseBetslipContract.View<T> {
    /**
     * Action codes compared with the "betslipAction" intent extra in handleAction.
     */
    companion object Actions {
        @JvmStatic
        val QUICK_TIP = 0
        @JvmStatic
        var NORMAL_TIP = 1
            private set
        @JvmStatic
        var SYSTEM_TIP = 2
            private set
        @JvmStatic
        var SHAKER_TIP = 3
            private set
    }

    /**
     * Describes the list type used to parse the "tips" JSON extra in onActivityResult.
     */
    abstract val typeReference: TypeReference<List<T>>
    abstract val presenter: BaseBetslipPresenter<T, VT>
    abstract val titleResId: Int
    abstract val invalidTipCountMessage: String
    abstract fun startTipActivity(tipPosition: Int, tips: List<T>?)
    abstract val backgroundResource: Int
    abstract fun getTipButtonView(parent: ViewGroup): View
    abstract val tipPickerClass: Class<*>
    /**
     * Read once in initRecyclerView and kept in adapter; the view callbacks go through that field.
     */
    abstract val tipAdapter: BetslipTipAdapter<T>

    /**
     * Stays null until initRecyclerView runs, so setTips and the update callbacks do nothing
     * before then.
     */
    var adapter: BetslipTipAdapter<T>? = null

    /**
     * Always returns true, so the buy button goes straight to the tip-count check.
     */
    fun isFullVersionAndStartDowloandDialogIfNot(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_betslip)

        val background = ContextCompat.getDrawable(this, backgroundResource)
        window.setBackgroundDrawable(background)

        button_edit_draws.setOnClickListener { showDrawsCountDialog() }
        button_edit_jokers.setOnClickListener { showJokerCountDialog() }
        // A valid tip count opens the confirmation dialog; otherwise the subclass's
        // invalidTipCountMessage is shown.
        button_buy.setOnClickListener {
            if (isFullVersionAndStartDowloandDialogIfNot()) {
                if (presenter.isTipCountValid())
                    showPlayBetslipDialog()
                else
                    showInvalidTipCountDialog()
            }
        }

        initToolbar()
        initRecyclerView()
        initTipButtonView()
        // Runs last because presenter callbacks write into the views and the adapter set up above.
        presenter.createNewBetslip()
    }

    fun initToolbar() {
        // The built-in title is hidden and toolbar_text shows titleResId instead; the up arrow is
        // handled as android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        w2dlogo.visibility = View.GONE
        lotterylogo.visibility = View.GONE
        toolbar_text.text = getString(this.titleResId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // With no betslip or an empty tip list the count is 0, and the event falls through
                // to the default handling.
                val tipCount = presenter.betslip?.tips?.size ?: 0
                if (tipCount > 0) {

                    showClosingDialog()

                    return true
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    @CallSuper
    open fun handleAction() {
        // NORMAL_TIP and SYSTEM_TIP both open the tip picker at position 0 with no tips, QUICK_TIP
        // adds one quick tip, and any other value, SHAKER_TIP included, does nothing.
        intent.extras.get("betslipAction").apply {
            when {
                this == NORMAL_TIP -> startTipActivity(0, null)
                this == QUICK_TIP -> presenter.addQuickTip()
                this == SYSTEM_TIP -> startTipActivity(0, null)
                else -> {}
            }
        }
    }

    /**
     * The dialog can't be cancelled, so the user must pick one button: edit keeps the screen open,
     * discard finishes it with its tips.
     */
    fun showClosingDialog() {
        val alertDialog = AlertDialog.Builder(this).apply {
            setMessage(R.string.alert_canceltip_message)
            setPositiveButton(R.string.alert_canceltip_edit) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            setNegativeButton(R.string.alert_canceltip_discard) { _, _ ->
                finish()
            }
            setCancelable(false)
        }.create()

        alertDialog.show()
    }

    fun initRecyclerView() {
        adapter = tipAdapter

        val manager = StickyHeaderGridLayoutManager(1)

        recycler_view.apply {
            // Removed items disappear at once instead of being animated out
            itemAnimator = object : DefaultItemAnimator() {
                // Marks the removal finished at once and returns false, since no animation is
                // pending.
                override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
                    dispatchRemoveFinished(holder)
                    return false
                }
            }
            layoutManager = manager
            adapter = this@BaseBetslipActivity.adapter
        }
    }

    override fun setTips(tips: Map<String, List<BetslipTipItemModel<T>>>) {
        adapter?.setData(tips)
    }

    /**
     * The new data is stored without a full refresh so that only the inserted row is notified and
     * animated; the list then scrolls to position + 1.
     */
    override fun updateTipInsertion(tips: Map<String, List<BetslipTipItemModel<T>>>, position: Int) {
        adapter?.let {
            it.setDataWithoutNotify(tips)
            it.notifySectionItemInserted(BetslipTipAdapter.CURRENT_TIPS_SECTION, position)
            (recycler_view.layoutManager as StickyHeaderGridLayoutManager).smoothScrollToPosition(recycler_view, null, position + 1)
        }
    }

    /**
     * Deletions refresh the whole adapter; the item animator above skips the removal animation.
     */
    override fun updateTipDeletion(tips: Map<String, List<BetslipTipItemModel<T>>>, position: Int) {
        adapter?.setData(tips)
    }

    fun initTipButtonView() {
        tip_buttons_container.addView(getTipButtonView(tip_buttons_container))
    }

    /**
     * Builds "Nein" at index 0 followed by "1" to maxJokerCount; with a maximum of 3 the picker
     * shows Nein, 1, 2, 3.
     */
    fun showJokerCountDialog() {
        val maxJokerCount = presenter.gameRule.maxJokerCount
        val jokers = Array(maxJokerCount + 1) { "" }
        jokers[0] = "Nein"

        for (i in 1..maxJokerCount) {
            jokers[i] = i.toString()
        }

        val color = ContextCompat.getColor(this, R.color.primary)
        // A stored count of 2 selects "2" at index 2; a count of 0 or no betslip matches no entry
        // and falls back to index 0, "Nein".
        val numberPicker = createNumberPicker(jokers, presenter.betslip?.jokerParticipationCount.toString(), color)

        AlertDialog.Builder(this).apply {
            setTitle(R.string.games_joker_title)
            setView(numberPicker)
            setNegativeButton("Abbrechen", null)
            setPositiveButton(
                    getString(android.R.string.ok),
                    { dialog, whichButton ->
                        text_joker_participation_count.text = jokers[numberPicker.value]
                        // "Nein" maps to 0 jokers; any other entry is a numeral string and is
                        // parsed directly.
                        if (jokers[numberPicker.value].equals("Nein", ignoreCase = true))
                            presenter.setJokersCount(0)
                        else
                            presenter.setJokersCount(jokers[numberPicker.value].toInt())

                        dialog.dismiss()
                    })
        }.show()
    }

    fun showDrawsCountDialog() {
        val maxDrawsCount = presenter.gameRule.maxDrawsCount
        // Draw counts start at 1: with maxDrawsCount 4 the entries are "1" to "4", and picker
        // index 2 means 3 draws.
        val draws = Array(maxDrawsCount) { "" }

        for (i in 0..draws.size - 1) {
            draws[i] = (i + 1).toString()
        }

        val color = ContextCompat.getColor(this, R.color.primary)
        val numberPicker = createNumberPicker(draws, presenter.betslip?.drawParticipationCount.toString(), color)

        AlertDialog.Builder(this).apply {
            setTitle(R.string.tipoverview_draws_title)
            setView(numberPicker)
            setNegativeButton("Abbrechen", null)
            setPositiveButton(
                    getString(android.R.string.ok),
                    { dialog, whichButton ->
                        val drawParticipationCount = draws[numberPicker.value].toInt()
                        presenter.setDrawsCount(drawParticipationCount)
                        // The label is set right away from the picked value, along with telling
                        // the presenter.
                        setMainGameParticipationCount(drawParticipationCount)
                        dialog.dismiss()
                    })
        }.show()
    }

    protected fun initLottoPlusOptions() {
        button_lotto_plus.visibility = View.VISIBLE
        button_lotto_plus.setOnClickListener { showLottoPlusDialog() }
    }

    override fun updateLottoPlusOption(option: String) {
        text_lotto_plus_option.text = option
    }

    /**
     * The picker preselects yes or no from lottoPlusEnabled, and no when there is no betslip; OK
     * compares the picked text with the yes string.
     */
    private fun showLottoPlusDialog() {
        val options = arrayOf(getString(R.string.yes), getString(R.string.no))

        val color = ContextCompat.getColor(this, R.color.primary)

        val selectedValue = presenter.betslip?.let { betslip -> if (betslip.lottoPlusEnabled) getString(R.string.yes) else getString(R.string.no) } ?: getString(R.string.no)
        val numberPicker = createNumberPicker(options, selectedValue, color)

        AlertDialog.Builder(this).apply {
            setTitle(R.string.games_lottoplus_title)
            setView(numberPicker)
            setNegativeButton("Abbrechen", null)
            setPositiveButton(
                    getString(android.R.string.ok),
                    { dialog, whichButton ->
                        val isYesOptionSelected = options[numberPicker.value] == getString(R.string.yes)
                        presenter.setLottoPlusOption(isYesOptionSelected)
                        dialog.dismiss()
                    })
        }.show()
    }

    /**
     * Returns a picker over options indices 0 to size - 1 that shows the strings themselves
     * through displayedValues.
     */
    protected fun createNumberPicker(options: Array<String>, defaultSelectedValue: String, seperatorColor: Int): MaterialNumberPicker {
        val index = options.indexOfFirst { s -> s.equals(defaultSelectedValue) }
        // A value that matches nothing gives index -1, which becomes 0; the upper clamp keeps the
        // default within maxValue.
        val defaultValue = (if (index >= 0) index else 0).let { if (it > options.size - 1) options.size - 1 else it }
        val picker = MaterialNumberPicker.Builder(this)
                .minValue(0)
                .maxValue(options.size - 1)
                .defaultValue(defaultValue)
                .backgroundColor(Color.WHITE)
                .separatorColor(seperatorColor)
                .textColor(Color.BLACK)
                .textSize(20f)
                .enableFocusability(false)
                .wrapSelectorWheel(true)
                .build()

        picker.displayedValues = options

        return picker
    }

    override fun setJokerParticipationCount(jokerParticipationCount: Int) {
        text_joker_participation_count.text = jokerParticipationCount.toString()
    }

    override fun setMainGameParticipationCount(mainGameParticipationCount: Int) {
        text_draws_participation_count.text = String.format(getString(R.string.tipoverview_draws_value), mainGameParticipationCount.toString())
    }

    override fun setClosingDate(closingDate: DateTime) {
        text_closing_date.text = closingDate.toString(Config.DATE_TIME_FORMATTER)
    }

    /**
     * The button changes only when a betslip exists; with tips it shows the price, e.g. 12.5 gives
     * "€ 12.50", turns red and becomes clickable, otherwise it greys out and ignores taps.
     */
    override fun updatePlayTipButton(betslipPrice: Double) {
        presenter.betslip?.let {
            if (it.tips.size > 0) {
                button_buy.text = (getString(R.string.tipoverview_sendtip) + " (\u20ac %.2f)").format(betslipPrice)
                button_buy.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
                button_buy.setTextColor(ContextCompat.getColor(this, R.color.white))
                button_buy.isClickable = true
            } else {
                button_buy.text = getString(R.string.tipoverview_sendtip)
                button_buy.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray))
                button_buy.setTextColor(ContextCompat.getColor(this, R.color.grey))
                button_buy.isClickable = false
            }
        }
    }

    override fun showErrorToast() {
        Snackbar.make(parentView, R.string.tipoverview_favourites_tipscontains, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Like the home button, back asks for confirmation only when the betslip holds at least one
     * tip.
     */
    override fun onBackPressed() {
        val tipCount = presenter?.betslip?.tips?.size ?: 0
        if (tipCount > 0) {
            showClosingDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The intent's action runs only after the betslip exists, so quick tips have a betslip to go
     * into.
     */
    override fun betslipInitFinished() {
        handleAction()
    }

    override fun showPlayBetslipSuccess(message: String) {
        showPlayBetslipSuccessDialog()
    }

    /**
     * Only a non-null intent with extras is read; resultCode is not checked, and super is called
     * for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ShakerConstants.RequestCodes.TIP_PICKER) {
            if (data != null && data.extras != null) {
                data.extras.getString("tips")

                val tips = Utility.getObjFromJson<List<T>>(typeReference, data.extras.getString("tips"))
                // The picker result replaces the whole tip list, and becomes empty when parsing
                // gives null.
                presenter.betslip?.tips = tips?.toMutableList() ?: ArrayList<T>()
                presenter.updateTips()
                presenter.checkTipCount()
            }
        } else if (requestCode == ShakerConstants.RequestCodes.SHAKER) {
            if (data != null && data.extras != null) {
                val tips = Utility.getObjFromJson<List<T>>(typeReference, data.extras.getString("tips"))
                if (tips != null) {
                    // Shaker tips are added to the existing ones rather than replacing them.
                    presenter.betslip?.tips?.addAll(tips)
                    presenter.updateTips()
                    presenter.checkTipCount()
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Logged-out users get promptLogin instead of the confirmation.
     */
    fun showPlayBetslipDialog() {
        if (presenter.userModel.isLoggedIn()) {
            AlertDialog.Builder(this).apply {
                val message = getString(R.string.tipoverview_sendtip_question)
                // The price is first formatted as "€ %.2f", with 0.0 when there is no betslip, and
                // the result fills the placeholder in the question text.
                setMessage(message.format("\u20ac %.2f".format(presenter.betslip?.price ?: 0.0)))
                setPositiveButton(R.string.tipoverview_sendtip) { _, _ -> presenter.playBetslip() }
                setNegativeButton(R.string.tipoverview_cancel, null)
                setCancelable(false)
            }.create().show()
        } else {
            promptLogin()
        }
    }


    /**
     * The positive button opens DepotActivity; the dialog can only be left through its buttons.
     */
    override fun showBalanceErrorDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.error_insufficientfunds_title)
            setMessage(R.string.error_insufficientfunds_message)
            setPositiveButton(R.string.error_insufficientfunds_title) { _, _ ->
                startActivity(Intent(this@BaseBetslipActivity, DepotActivity::class.java))
            }
            setNegativeButton(R.string.tipoverview_cancel, null)
            setCancelable(false)
        }.create().show()
    }

    /**
     * A null message falls back to the default error text, and confirming always closes the
     * activity.
     */
    override fun showErrorDialog(errorMessage: String?) {
        AlertDialog.Builder(this).apply {
            setMessage(errorMessage ?: getString(R.string.error_default))
            setPositiveButton(R.string.ok) { _, _ -> finish() }
            setCancelable(false)
        }.create().show()
    }

    /**
     * This one can be cancelled and has only an OK button that closes it.
     */
    private fun showInvalidTipCountDialog() {
        AlertDialog.Builder(this).apply {
            setMessage(invalidTipCountMessage)
            setPositiveButton(R.string.ok, null)
        }.create().show()
    }

    /**
     * Shows fixed success text; confirming closes the betslip screen.
     */
    fun showPlayBetslipSuccessDialog() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.tipoverview_sendtip_success)
            setPositiveButton(R.string.ok) { _, _ -> finish() }
            setCancelable(false)
        }.create().show()
    }

    fun startDownloadApkDialog() {
        val intent = Intent(this, DownloadApkActivity::class.java)
        // Starts DownloadApkActivity with downloadType set to 1.
        intent.putExtra("downloadType", 1)
        startActivity(intent)
    }

    override fun showLoadingIndicator(show: Boolean) {
        super.showLoadingIndicator(show)

        // The buy button can't be tapped while the loading indicator is showing.
        button_buy.isClickable = !show
    }
}
