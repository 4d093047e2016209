/*
 * Drives the login screen. A view attaches, login runs the user model's login off the main thread,
 * and the outcome goes back on the main thread to whatever view is attached at that moment. After
 * detach the view reference is null, so every later view call is skipped.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.contract.AuthContract
import at.fensadex.shaker.model.EncryptedSharedPreferences
import at.fensadex.shaker.model.UserModel

import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class AuthPresenter @Inject constructor(val model: UserModel,
                                        @Named("mainScheduler") val mainScheduler: Scheduler,
                                        @Named("ioScheduler") val ioScheduler: Scheduler,
                                        val encryptedSharedPreferences: EncryptedSharedPreferences) : AuthContract.Presenter<AuthContract.View> {

    private var view : AuthContract.View? = null

    override fun attach(view : AuthContract.View) {
        Timber.v("attach")
        this.view = view
    }

    override fun detach(view: AuthContract.View) {
        Timber.v("detach")
        this.view = null
    }

    override fun login(userName: String, password: String, stayLoggedIn: Boolean) {
        view?.showLoadingIndicator(true)
        // The login subscribes on ioScheduler and is observed on mainScheduler, so the view is
        // only touched from the main scheduler. The success value is not used; only the fact of
        // success matters.
        model.login(userName, password, stayLoggedIn)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe ( { result ->
                    Timber.d("Login success!")
                    view?.showLoadingIndicator(false)
                    view?.onLoggedIn()
                }) { t ->
                    Timber.d("Login failed!")
                    view?.showLoadingIndicator(false)
                    // The loader is hidden before the error is shown, and onError receives the
                    // throwable's message, which may be null.
                    view?.onError(t.message)
                    t.printStackTrace()
                }
    }

}
