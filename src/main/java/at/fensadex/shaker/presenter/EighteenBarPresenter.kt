/*
 * Shows either the user's balance or a login label in a bar. On attach, it subscribes to the
 * customer data stream (io scheduler in, main scheduler out) and rewrites the text on every
 * emission. detach drops the view and disposes that subscription. A click asks for login only when
 * the user model reports no login.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.contract.EighteenBarContract
import at.fensadex.shaker.entity.Optional
import at.fensadex.shaker.model.UserModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.CustomerData
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class EighteenBarPresenter @Inject constructor(
        val userModel: UserModel,
        @Named("ioScheduler") private val ioScheduler: Scheduler,
        @Named("mainScheduler") private val mainScheduler: Scheduler
) : EighteenBarContract.Presenter {

    private var view: EighteenBarContract.View? = null
    /**
     * Kept so that detach can end the subscription started in attach.
     */
    private var customerDataDisposable: Disposable? = null

    /**
     * Grouping with exactly two decimals. The separators follow the default locale, e.g. 1234.5
     * becomes "1,234.50" in an English locale.
     */
    private val decimalFormat = DecimalFormat("###,##0.00")

    override fun attach(view: EighteenBarContract.View) {
        Timber.v("attach")
        this.view = view
        customerDataDisposable =
                userModel.getCustomerDataObservable()
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(Consumer<Optional<out CustomerData>> { customerDataOptional ->
                            if (customerDataOptional.value != null) {
                                // The balance is divided by 100.0 as a double, e.g. 2550 becomes
                                // 25.5, which prints as "Guthaben: 25.50 €".
                                view.updateText("Guthaben: " + decimalFormat.format(customerDataOptional.value!!.balance / 100.0) + " €")
                            } else {
                                view.updateText("Login")
                            }
                        })
    }

    override fun detach(view: EighteenBarContract.View) {
        Timber.v("detach")
        this.view = null
        customerDataDisposable?.dispose()
    }

    override fun onTextClick() {
        Timber.v("onTextClick")
        // Logged-in users get no reaction to a click.
        if (!userModel.isLoggedIn()) {
            view?.promptLogin()
        }
    }
}
