/*
 * Lets the user choose one of three push options for the Lotto group and one of three for the Euro
 * group, each option being a ShakerConstants value. Every radio button's click listener reports
 * its value to the presenter right away, with no separate save step. In the other direction,
 * startRadioLotto and startRadioEuro, the PushContract view methods, check the button matching a
 * given value. onCreate wires the listeners first, then attaches the presenter and asks it for the
 * starting values. Setting isChecked from code does not fire an OnClickListener, so restoring a
 * stored value never echoes it back to the presenter.
 */
package at.fensadex.shaker.ui.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.contract.PushContract
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.PushPresenter

import javax.inject.Inject

class PushAboActivity : ShakerActivity(), PushContract.View {
    @Inject
    lateinit var presenter: PushPresenter
    @Inject
    lateinit var sharedPrefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be in place before the toolbar and listener setup look up views by id.
        setContentView(R.layout.activity_push_abo)

        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.PUSH)

        setUpToolbar()
        setUpListeners()

        // Attached only after the listeners exist; the two setStartingValue calls follow so the
        // view is already registered when they run.
        presenter.attach(this)
        presenter.setStartingValueLotto()
        presenter.setStartingValueEuro()
    }

    /**
     * Button index maps to constant: 0 to the NONE value, 1 to JACKPOT for Lotto or EUROPOT for
     * Euro, 2 to ALL.
     */
    private fun setUpListeners() {

        (findViewById(R.id.radioLotto0) as RadioButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.setLottoPushType(ShakerConstants.PUSH_LOTTO_NONE)
            }
        })

        (findViewById(R.id.radioLotto1) as RadioButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.setLottoPushType(ShakerConstants.PUSH_LOTTO_JACKPOT)
            }
        })
        (findViewById(R.id.radioLotto2) as RadioButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.setLottoPushType(ShakerConstants.PUSH_LOTTO_ALL)
            }
        })

        (findViewById(R.id.radioEuro0) as RadioButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.setEuroPushType(ShakerConstants.PUSH_EURO_NONE)
            }
        })

        (findViewById(R.id.radioEuro1) as RadioButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.setEuroPushType(ShakerConstants.PUSH_EURO_EUROPOT)
            }
        })
        (findViewById(R.id.radioEuro2) as RadioButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.setEuroPushType(ShakerConstants.PUSH_EURO_ALL)
            }
        })

    }


    /**
     * Shows the up arrow and the services_push_title string in toolbar_text, hiding the default
     * title and both logos.
     */
    private fun setUpToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        val actionBar = supportActionBar

        actionBar!!.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)

        // enable custom view
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        (findViewById(R.id.w2dlogo) as ImageView).visibility = View.GONE
        (findViewById(R.id.lotterylogo) as ImageView).visibility = View.GONE
        (findViewById(R.id.toolbar_text) as TextView).text = getString(R.string.services_push_title)
    }

    /**
     * A value matching none of the three Lotto constants falls through the when, which has no else
     * branch, and leaves the current selection unchanged.
     */
    override fun startRadioLotto(push: Int) {

        when (push) {
            ShakerConstants.PUSH_LOTTO_NONE -> {
                (findViewById(R.id.radioLotto0) as RadioButton).isChecked = true
            }
            ShakerConstants.PUSH_LOTTO_JACKPOT -> {
                (findViewById(R.id.radioLotto1) as RadioButton).isChecked = true
            }
            ShakerConstants.PUSH_LOTTO_ALL -> {
                (findViewById(R.id.radioLotto2) as RadioButton).isChecked = true
            }
        }

    }

    /**
     * Same mapping as startRadioLotto for the Euro buttons; unknown values likewise change
     * nothing.
     */
    override fun startRadioEuro(push: Int) {

        when (push) {
            ShakerConstants.PUSH_EURO_NONE -> {
                (findViewById(R.id.radioEuro0) as RadioButton).isChecked = true
            }
            ShakerConstants.PUSH_EURO_EUROPOT -> {
                (findViewById(R.id.radioEuro1) as RadioButton).isChecked = true
            }
            ShakerConstants.PUSH_EURO_ALL -> {
                (findViewById(R.id.radioEuro2) as RadioButton).isChecked = true
            }
        }

    }
}
