/*
 * Shared screen for picking lottery tip numbers in a sticky-header grid, with subclasses supplying
 * the presenter, background, title and column count. The activity forwards number taps and button
 * presses to the presenter and renders what the presenter pushes back through the view callbacks.
 * The save button, the up arrow and back each first save the tip through the presenter and then
 * return the serialized tips to the caller as RESULT_OK.
 */
package at.fensadex.shaker.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.SimpleItemAnimator
import android.view.MenuItem

import at.fensadex.shaker.R
import at.fensadex.shaker.contract.BaseTipPickerContract
import at.fensadex.shaker.entity.TipPickerData
import at.fensadex.shaker.listeners.OnTipNumberSelectionListener
import at.fensadex.shaker.presenter.BaseTipPickerPresenter
import at.fensadex.shaker.ui.adapter.TipPickerAdapter
import at.fensadex.shaker.util.Utility

import com.peldelio.lotterysupportlibrary.common.Tip
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager

import kotlinx.android.synthetic.main.activity_tip_picker.*

abstract class BaseTipPickerActivity<T: Tip, V: BaseTipPickerContract.View>: BaseTipPickerContract.View, ShakerActivity() {

    // Both are lateinit and assigned in initRecyclerView, so they must not be used before onCreate
    // has run it.
    lateinit var adapter: TipPickerAdapter
    lateinit var layoutManager: StickyHeaderGridLayoutManager

    abstract fun getPresenter(): BaseTipPickerPresenter<T, V>
    abstract fun getBackgroundResource():Int
    abstract fun getToolbarTitle(): String
    abstract fun getColumnCount(): Int


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic view references below are used.
        // initPresenter runs last so that the adapter read by updateTipPickerView is already
        // assigned if the presenter pushes data during init.
        setContentView(R.layout.activity_tip_picker)
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, getBackgroundResource()))

        initToolbar()
        initRecyclerView()

        button_quick_tip.setOnClickListener { view ->
            getPresenter().addQuickTip()
        }

        button_delete.setOnClickListener { view ->
            getPresenter().clearTip()
        }

        button_save.setOnClickListener { view ->
            setResultData()
            finish()
        }

        getPresenter().initPresenter()
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        toolbar_text.text = getToolbarTitle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResultData()
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun initRecyclerView() {
        layoutManager = StickyHeaderGridLayoutManager(1)
        recycler_view.layoutManager = layoutManager
        (recycler_view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val onTipNumberSelectionListener = object : OnTipNumberSelectionListener {
            override fun onTipNumberSelected(number: Int, numberType: Int) {
                getPresenter().onTipNumberSelected(number, numberType)
            }

            override fun onTipNumberDeselected(number: Int, numberType: Int) {
                getPresenter().onTipNumberDeselected(number, numberType)
            }
        }

        adapter = TipPickerAdapter(this, onTipNumberSelectionListener, layoutManager, getColumnCount())
        recycler_view.adapter = adapter
    }

    override fun scrollToPosition(position: Int) {
        // Only in-range positions scroll: with 5 items, 0 through 4 scroll while 5 or -1 is
        // ignored; with no adapter the count is taken as 0 and nothing scrolls.
        if (recycler_view.adapter?.itemCount ?: 0 > position && position > -1) {
            recycler_view.scrollToPosition(position)
        }
    }

    override fun updateToolbarTitle(title: String) {
        toolbar_text.text = title
    }

    override fun updateTipPickerView(data: Map<String, TipPickerData>, updateOnlyHeaders: Boolean) {
        adapter.setData(data, updateOnlyHeaders)
    }

    override fun updateSingleTipPickerView(section: Int) {
        adapter.updateSingleSection(section)
    }

    override fun updateSaveButton(enabled: Boolean) {
        // A disabled button ignores taps and shows grey text; enabling it restores clicks and the
        // red text.
        button_save.isClickable = enabled
        if (enabled) {
            button_save.setTextColor(ContextCompat.getColor(this, R.color.red))
        } else {
            button_save.setTextColor(ContextCompat.getColor(this, R.color.grey))
        }
    }

    private fun setResultData() {
        // saveTip runs before serialization, so whatever it changes in tips is part of the JSON
        // stored under the "tips" extra.
        getPresenter().saveTip()
        val returnIntent = Intent()
        returnIntent.putExtra("tips", Utility.jsonSerialize(getPresenter().tips, getPresenter().getTypeReference()))
        setResult(Activity.RESULT_OK, returnIntent)
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so back returns the
        // same data as the save button.
        setResultData()
        super.onBackPressed()
    }
}
