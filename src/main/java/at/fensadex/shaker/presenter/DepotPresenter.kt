/*
 * Drives the deposit screen: it opens the web page for each pay-in or pay-out method, with URLs
 * read from app configuration, and shows buttons for a stored or last-used payment. On
 * construction it subscribes to the user's payment data and receives it on the main scheduler, so
 * emissions that arrive before attach reach no view. attach also checks login and asks the view to
 * prompt when the user is signed out. The getter methods read the latest payment data
 * synchronously and fall back to empty strings.
 */
package at.fensadex.shaker.presenter

import android.view.View
import at.fensadex.shaker.R
import at.fensadex.shaker.contract.DepotContract
import at.fensadex.shaker.model.AppConfig
import at.fensadex.shaker.model.UserModel
import at.fensadex.shaker.util.Utility
import com.peldelio.lotterysupportlibrary.platformservice.entities.PaymentData
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class DepotPresenter @Inject constructor(@Named("ioScheduler") private val ioScheduler: Scheduler,
                                         @Named("mainScheduler") private val mainScheduler: Scheduler,
                                         private val userModel: UserModel,
                                         private val appConfig: AppConfig) : DepotContract.Presenter {

    /**
     * Integer codes accepted by getHtmlUrlByAction; EuroBon has no URL of its own there.
     */
    companion object DepotActions {
        const val Visa = 0
        const val MasterCard = 1
        const val DinersClub = 2
        const val EuroBon = 3
        const val OtherPayInOptions = 4
        const val PayOut = 5
    }

    private var view: DepotContract.View? = null
    private val compositeDesposable = CompositeDisposable()

    init {
        compositeDesposable.add(
                userModel.getPaymentDataObservable()
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe( { updateStoredAndLastUsedPayInButtons(it.value ?: return@subscribe) }, { err -> err.printStackTrace()  })
        )
    }

    override fun attach(view: DepotContract.View) {
        Timber.v("attach")
        this.view = view
        checkLogin()
    }

    override fun detach(view: DepotContract.View) {
        Timber.v("detach")
        this.view = null
    }

    /**
     * Ids not listed here are ignored. The paysafecard button opens a scan screen instead of a web
     * page.
     */
    override fun onClickDepot(v: View) {
        when (v.id) {
            R.id.paysafecard_depot -> view?.startEurobonScanActivity()
            R.id.other_payment_options -> Utility.startHtmlSiteIntent(v.context, "Anderes Zahlungsmittel", appConfig.getValue("W2DMobileWebDepositURLString"))
            R.id.master_card_depot -> Utility.startHtmlSiteIntent(v.context, "Master", appConfig.getValue("W2DMobileWebDepositCreditCardMasterCardURLString"))
            R.id.visa_depot -> Utility.startHtmlSiteIntent(v.context, "Visa", appConfig.getValue("W2DMobileWebDepositCreditCardVisaURLString"))
            R.id.diners_depot -> Utility.startHtmlSiteIntent(v.context, "Diners", appConfig.getValue("W2DMobileWebDepositCreditCardDinersURLString"))
            R.id.payout_button -> Utility.startHtmlSiteIntent(v.context, "Payout", appConfig.getValue("W2DMobileWebCashOutURLString"))
        }
    }

    private fun updateStoredAndLastUsedPayInButtons(paymentData: PaymentData) {
        val storedPaymentData = paymentData.storedPaymentData
        val lastPaymentData = paymentData.lastPaymentData
        // Kotlin's toBoolean is true only for the text "true", ignoring case, so any other text
        // hides both buttons.
        if (appConfig.getValue("storedPaymentsEnabledMobile").toBoolean()) {
            // A stored payment with at least one item wins over the last-used one. When neither
            // exists, buttons are neither shown nor hidden.
            when {
                (storedPaymentData != null) && storedPaymentData.paymentDataItem.isNotEmpty() -> view?.showStoredPaymentButton()
                lastPaymentData != null -> view?.showLastUsedPaymentButton()
            }
        } else {
            view?.hideStoreAndLastUsedPaymentButton()
        }
    }

    override fun getHtmlUrlByAction(depotAction: Int): String {
        return when (depotAction) {
            DepotActions.Visa -> appConfig.getValue("W2DMobileWebDepositCreditCardVisaURLString")
            DepotActions.MasterCard -> appConfig.getValue("W2DMobileWebDepositCreditCardMasterCardURLString")
            DepotActions.DinersClub -> appConfig.getValue("W2DMobileWebDepositCreditCardDinersURLString")
            DepotActions.OtherPayInOptions -> appConfig.getValue("W2DMobileWebDepositURLString")
            DepotActions.PayOut -> appConfig.getValue("W2DMobileWebCashOutURLString")
            else -> appConfig.getValue("W2DMobileWebDepositURLString")
        }
    }

    /**
     * When the user is signed out, the view is asked to prompt login, which does nothing if no
     * view is attached.
     */
    fun checkLogin(): Boolean {
        if (userModel.isLoggedIn()) {
            return true
        } else {
            view?.promptLogin()
            return false
        }
    }

    /**
     * Each of these getters reads the current payment data value and returns an empty string when
     * any link of the chain is null.
     */
    fun getLastUsedPayInMehtod(): String {
        val paymentData = userModel.getPaymentData().value
        return paymentData?.lastPaymentData?.paymentDataItem?.linkUrl ?: ""
    }

    fun getLastUsedPayInOptionTitle(): String {
        val paymentData = userModel.getPaymentData().value
        return paymentData?.lastPaymentData?.paymentDataItem?.paymentDescription ?: ""
    }

    /**
     * Only the first stored item is used, and an empty item list gives an empty string.
     */
    fun getStoredPayInMehtod(): String {
        val paymentData = userModel.getPaymentData().value
        return paymentData?.storedPaymentData?.paymentDataItem?.firstOrNull()?.linkUrl ?: ""
    }

    fun getStoredPayInOptionTitle(): String {
        val paymentData = userModel.getPaymentData().value
        return paymentData?.storedPaymentData?.paymentDataItem?.firstOrNull()?.paymentDescription ?: ""
    }
}
