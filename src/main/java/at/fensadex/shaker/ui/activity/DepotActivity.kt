/*
 * An Android screen for deposit and payout options. Every tap is first checked by the presenter's
 * checkLogin and then sent by view id to a web page, a choice dialog or a scanner. Scanner results
 * come back through onActivityResult and open a web page: a prepaid code is added to a fixed
 * address, while a scanned card's number and expiry go in as form parameters. The presenter is
 * injected in onCreate, attached in onStart and detached in onStop. In between it calls the three
 * show or hide methods that choose which shortcut button is visible.
 */
package at.fensadex.shaker.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.contract.DepotContract
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.DepotPresenter
import at.fensadex.shaker.presenter.DepotPresenter.DepotActions
import at.fensadex.shaker.util.Utility

import io.card.payment.CardIOActivity
import io.card.payment.CardType
import io.card.payment.CreditCard

import javax.inject.Inject

import timber.log.Timber

class DepotActivity : ShakerActivity(), DepotContract.View, View.OnClickListener {

    companion object {
        /**
         * Request code that startCardScanner passes to startActivityForResult and that
         * onActivityResult checks for.
         */
        const val CARD_SCAN_REQUEST = 8961
        /**
         * The scanned prepaid card code is appended directly after the trailing equals sign as the
         * last query value.
         */
        const val PREPAID_EUROBON_CARD_HTML_URL = "https://www.lottery-portal.example/html/depositprepaidcard.jsp?j_paymenttype=PPC&j_prepaidcardcode="
    }

    /**
     * Set by the injection in onCreate; being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: DepotPresenter

    override fun onStart() {
        super.onStart()
        // From here until onStop the presenter is linked to this view and may call the button show
        // or hide methods.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_depot)
        // Injection runs before onStart, which is the first place presenter is used.
        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.DEPOT)

        initToolbar()
        setupListener()
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The up arrow is shown without the app icon, and the built-in title is turned off because
        // toolbar_text in the custom view shows the screen name instead.
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val w2dlogo = findViewById<ImageView>(R.id.w2dlogo)
        // Both logos in the shared toolbar layout are hidden on this screen.
        w2dlogo.visibility = View.GONE
        val lotterylogo = findViewById<ImageView>(R.id.lotterylogo)
        lotterylogo.visibility = View.GONE

        val toolbarTextView: TextView = findViewById(R.id.toolbar_text)
        toolbarTextView.setText(getString(R.string.services_depot))
    }

    private fun setupListener() {
        // All eight views share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById<ImageView>(R.id.visa).setOnClickListener(this)
        findViewById<ImageView>(R.id.master).setOnClickListener(this)
        findViewById<ImageView>(R.id.diners).setOnClickListener(this)
        findViewById<ImageView>(R.id.eurobon).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.payout).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnOtherPayInOptions).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnLastPayInOption).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnStoredPayInOption).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == EurobonScanActivity.SCAN_EUROBON_REQUEST) {
            // A cancelled prepaid card scan does nothing, so the user stays on this screen.
            if (resultCode == Activity.RESULT_OK) {
                val intent = Intent(this, WebActivity::class.java)

                val code: String? = data?.getStringExtra("SCAN_RESULT")
                // The scanned code goes into the URL without encoding and opens in WebActivity.
                intent.putExtra(WebActivity.EXTRA_URL, PREPAID_EUROBON_CARD_HTML_URL+code)
                startActivity(intent)
            }
        }

        // Both a non-null Intent and the scanResult extra are required; otherwise the card scan
        // result is ignored.
        if (requestCode == CARD_SCAN_REQUEST && data != null) {

            if(data.hasExtra("io.card.payment.scanResult")){

                val scanResult = data.getParcelableExtra<CreditCard>("io.card.payment.scanResult")

                // Keys are the form field names sent to the payment page. Expiry is added only
                // when the scanner reports it as valid, and an Int month 3 becomes the string "3",
                // with no leading zero.
                val paramMap = hashMapOf<String, String>()
                paramMap.put("j_cardnumberdisplay",scanResult.cardNumber)

                if(scanResult.isExpiryValid){
                    paramMap.put("j_expiryMonth",scanResult.expiryMonth.toString())
                    paramMap.put("j_expiryYear",scanResult.expiryYear.toString())
                }

                // Only MASTERCARD and VISA open a page; any other detected card type ends here
                // without action.
                if (scanResult.cardType == CardType.MASTERCARD) {
                    Utility.startHtmlSiteIntentWithParam(this, getTitleByAction(DepotActions.MasterCard), presenter.getHtmlUrlByAction(DepotActions.MasterCard), paramMap)
                }

                if (scanResult.cardType == CardType.VISA) {
                    Utility.startHtmlSiteIntentWithParam(this, getTitleByAction(DepotActions.Visa), presenter.getHtmlUrlByAction(DepotActions.Visa), paramMap)

                }
            }
        }
    }

    override fun startEurobonScanActivity() {
        Timber.d("startEurobonScanActivity")
        // Reached from the prepaid card tap directly and also through openPayInMethod when given
        // DepotActions.EuroBon.
        startActivityForResult(Intent(this, EurobonScanActivity::class.java), EurobonScanActivity.SCAN_EUROBON_REQUEST)
    }

    override fun showStoredPaymentButton() {
        // These three methods set the two shortcut buttons to stored only, last used only or
        // neither, as the presenter decides.
        findViewById<AppCompatButton>(R.id.btnStoredPayInOption).visibility = View.VISIBLE
        findViewById<AppCompatButton>(R.id.btnLastPayInOption).visibility = View.GONE
    }

    override fun showLastUsedPaymentButton() {
        findViewById<AppCompatButton>(R.id.btnStoredPayInOption).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.btnLastPayInOption).visibility = View.VISIBLE
    }

    override fun hideStoreAndLastUsedPaymentButton() {
        findViewById<AppCompatButton>(R.id.btnStoredPayInOption).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.btnLastPayInOption).visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Every button needs checkLogin to return true; when it is false no branch runs here.
        if (presenter.checkLogin()) {

            when (v.id) {
                // Shortcut buttons take their URL and title from the presenter and use the String
                // overload of openPayInMethod.
                R.id.btnLastPayInOption -> openPayInMethod(presenter.getLastUsedPayInMehtod(),presenter.getLastUsedPayInOptionTitle())
                R.id.btnStoredPayInOption -> openPayInMethod(presenter.getStoredPayInMehtod(),presenter.getStoredPayInOptionTitle())
                R.id.btnOtherPayInOptions -> openPayInMethod(DepotActions.OtherPayInOptions)
                R.id.payout -> openPayInMethod(DepotActions.PayOut)
                R.id.eurobon -> startEurobonScanActivity()
                // Visa and MasterCard first ask scan or manual, while Diners Club goes straight to
                // its page.
                R.id.visa -> showScanDialog(DepotActions.Visa)
                R.id.master -> showScanDialog(DepotActions.MasterCard)
                R.id.diners -> openPayInMethod(DepotActions.DinersClub)
            }
        }
    }

    // Lets the user choose between scanning the card and entering it manually
    private fun showScanDialog(manualAction: Int){
        // The scanner button starts card scanning, and the manual button opens the page for
        // manualAction. Dismissing the dialog any other way does nothing.
        AlertDialog.Builder(this)
                .setTitle(R.string.scanner_dialog_selection_title)
                .setMessage(R.string.scanner_dialog_selection_message)
                .setPositiveButton(R.string.scanner_dialog_selection_btn_scanner, DialogInterface.OnClickListener { di, i ->
                    startCardScanner()
                })
                .setNegativeButton(R.string.scanner_dialog_selection_btn_manual, DialogInterface.OnClickListener { di, i ->
                    openPayInMethod(manualAction)
                })
                .create()
                .show()
    }

    private fun startCardScanner() {
        val scanIntent = Intent(this, CardIOActivity::class.java)

        // Expiry is required and scanned, while CVV and postal code are not asked for.
        // suppressManual hides the scanner's own manual entry, since the dialog already offers it.
        scanIntent.putExtra("io.card.payment.requireExpiry", true)
        scanIntent.putExtra("io.card.payment.requireCVV", false)
        scanIntent.putExtra("io.card.payment.requirePostalCode", false)
        scanIntent.putExtra("io.card.payment.scanExpiry", true)
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false)
        scanIntent.putExtra("io.card.payment.guideColor", ContextCompat.getColor(this, R.color.colorAccent))
        scanIntent.putExtra("io.card.payment.useCardIOLogo", true)
        scanIntent.putExtra("io.card.payment.hideLogo",true)
        scanIntent.putExtra("io.card.payment.suppressManual", true)

        // The result returns to onActivityResult under CARD_SCAN_REQUEST.
        startActivityForResult(scanIntent, CARD_SCAN_REQUEST)
    }

    // Actions: 0 Visa, 1 MasterCard, 2 Diners Club, 3 Eurobon, 4 other, 5 payout
    private fun openPayInMethod(method: Int) {
        // The prepaid card action opens the scanner instead of a web page.
        if (method == DepotActions.EuroBon) {
            startEurobonScanActivity()
        } else {
            Utility.startHtmlSiteIntent(this, getTitleByAction(method), presenter.getHtmlUrlByAction(method))
        }
    }

    private fun openPayInMethod(url: String,paymentMethod:String) {
        // The URL and title are already resolved by the presenter, so no action lookup is needed.
        Utility.startHtmlSiteIntent(this, paymentMethod, url)
    }

    /**
     * Gives the title passed along with the web page URL. Any action not listed, including
     * EuroBon, falls back to the "Anderes Zahlungsmittel" label.
     */
    private fun getTitleByAction(action: Int): String {
        return when (action) {
            DepotActions.Visa -> "Visa"
            DepotActions.MasterCard -> "MasterCard"
            DepotActions.DinersClub -> "Diners Club"
            DepotActions.OtherPayInOptions -> "Anderes Zahlungsmittel"
            DepotActions.PayOut -> "Auszahlen"
            else -> "Anderes Zahlungsmittel"
        }
    }

}
