/*
 * Holds the signed-in user's state and talks to the platform service for login, logout, customer
 * data refresh and privacy policy opt-out. A login response fills four BehaviorSubjects (payment,
 * customer, session, interaction order), and callers read them through hidden read-only
 * Observables. Logout clears three of them. Credentials saved under "w2d_user" and "w2d_pass" in
 * encrypted preferences let autoLogin replay a login, and a customer data refresh with no customer
 * data falls back to autoLogin. A flag set during login makes updateCustomerData skip its request
 * while a login is in flight.
 */
package at.fensadex.shaker.model

import android.content.Context
import android.content.pm.PackageInfo

import at.fensadex.shaker.entity.Optional
import at.fensadex.shaker.exception.LoginException
import at.fensadex.shaker.util.Utility

import com.peldelio.lotterysupportlibrary.platformservice.PlatformService
import com.peldelio.lotterysupportlibrary.platformservice.entities.CustomerData
import com.peldelio.lotterysupportlibrary.platformservice.entities.PaymentData
import com.peldelio.lotterysupportlibrary.platformservice.entities.SessionData
import com.peldelio.lotterysupportlibrary.platformservice.entities.UserInteractionOrder
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerDataRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerOptoutRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLoginRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLogoutRequest

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import timber.log.Timber

/**
 * One shared instance, so every consumer observes the same subjects and the same
 * loginRequestRunning flag.
 */
@Singleton
class UserModelImpl @Inject constructor(private val context: Context,
                                        private val platformService: PlatformService,
                                        @Named("installationId") private val installationId: String,
                                        @Named("ioScheduler") private val ioScheduler: Scheduler,
                                        private val packageInfo: PackageInfo,
                                        private val encryptedSharedPreferences: EncryptedSharedPreferences) : UserModel {

    /**
     * Set to true when login() builds its stream and reset in doOnTerminate; only
     * updateCustomerData reads it.
     */
    private var loginRequestRunning = false

    /**
     * Has no value until the first emission, and holds Optional(null) after logout, so readers
     * must check both the subject value and the wrapped value.
     */
    private val customerDataSubject : BehaviorSubject<Optional<CustomerData>> =  BehaviorSubject.create()

    private val sessionDataSubject: BehaviorSubject<Optional<SessionData>>  = BehaviorSubject.create()

    private val paymentDataSubject: BehaviorSubject<Optional<PaymentData>> = BehaviorSubject.create()

    /**
     * Holds the user interaction order received with the login response;
     * cleared once the privacy policy has been accepted.
     */
    private val userInteractionOrderSubject: BehaviorSubject<Optional<UserInteractionOrder>> = BehaviorSubject.create()

    /**
     * Auto login using saved user credentials.
     */
    override fun autoLogin(){
        Timber.d("autoLogin()")
        // An empty default stands for a missing username; the password is read through
        // getDecrypted and may be null.
        val username = encryptedSharedPreferences.getString("w2d_user", "")
        val pass = encryptedSharedPreferences.getDecrypted("w2d_pass")

        if(username.isNotEmpty() && pass != null){
            Timber.v("autologin attempt")
            // Passes stayLoggedIn as true, so a successful autologin stores the credentials again.
            login(username, pass, true)
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .subscribe(
                    {
                        Timber.v( "autologin success")
                    },
                    {
                        Timber.d("autologin failed")
                        it.printStackTrace()
                        // logout removes the stored password, so later autoLogin calls skip the
                        // attempt until the user logs in again with stayLoggedIn.
                        logout()
                            .subscribeOn(ioScheduler)
                            .observeOn(ioScheduler)
                            .subscribe(
                                {
                                    Timber.d("autologin logout")
                                },
                                {
                                    Timber.d("autologin logout error")
                                }
                            )
                    }
                )
        }else{
            Timber.d("No autologin - missing username/password")
        }
    }

    /**
     * Returns a Single that fails with LoginException when the response carries an error message;
     * credentials are persisted only on success.
     */
    override fun login(userName: String, password: String, stayLoggedIn: Boolean): Single<CustomerData> {
        val loginRequest = PlatformLoginRequest().apply {
            appId = "ShakerAppAndroid"
            appVersion = packageInfo.versionName
            this.userName = userName
            this.password = password
            installationToken = installationId
        }

        loginRequestRunning = true
        // Single.fromObservable expects exactly one emission; an empty or multi-item platform
        // stream becomes an error.
        return Single.fromObservable(platformService.login(loginRequest)
                .doOnNext {
                    paymentDataSubject.onNext(Optional(it.paymentData))
                    customerDataSubject.onNext(Optional(it.customerData))
                    sessionDataSubject.onNext(Optional(it.sessionData))
                    userInteractionOrderSubject.onNext(Optional(it.userInteractionOrder))
                }
                .flatMap {
                    // Only the first entry of the error message list is used. If the list is empty
                    // the result is null and the login counts as successful. Example: one message
                    // with key "K" and description "D" gives Pair("K", "D") and
                    // LoginException("K", "D").
                    val errorAndMsg = Utility.safeLet(
                            it.messages,
                            it.messages?.errorMessages,
                            it.messages?.errorMessages?.messageList)
                    { _, _, msgList ->
                        if(msgList.isNotEmpty()) Pair(msgList[0].key, msgList[0].description) else null
                    }

                    if(errorAndMsg != null){
                        val (key, msg) = errorAndMsg
                        return@flatMap Observable.error<CustomerData>(LoginException(key, msg))
                    }else{
                        return@flatMap Observable.just(it.customerData)
                    }
                }
                .doOnNext {
                    if(stayLoggedIn){
                        with(encryptedSharedPreferences){
                            edit().putString("w2d_user", userName).apply()
                            // The password goes through putEncrypted, while the username is stored
                            // with a plain putString.
                            putEncrypted("w2d_pass", password)
                        }
                    }
                }
                .doOnTerminate {
                    // Runs on both success and error; it does not run if the subscriber disposes
                    // early.
                    loginRequestRunning = false
                })
    }

    override fun logout(): Completable {
        // Emits empty Optionals rather than nothing, so current observers see the logged-out
        // state; the interaction order subject and the stored username are left as they are.
        customerDataSubject.onNext(Optional(null))
        sessionDataSubject.onNext(Optional(null))
        paymentDataSubject.onNext(Optional(null))

        // removes saved password
        encryptedSharedPreferences.removeKey("w2d_pass")

        // call platform which performs an internal logout
        return Completable.fromObservable(platformService.logout(PlatformLogoutRequest()))
    }

    override fun updateCustomerData(){
        // Skipped during a login, so a parallel refresh cannot overwrite or race the login's
        // results.
        if(!loginRequestRunning){
            val customerRequest = PlatformCustomerDataRequest().apply {
                appId = "ShakerAppAndroid"
                appVersion = packageInfo.versionName
            }
            platformService.getCustomerData(customerRequest)
                    .subscribeOn(ioScheduler)
                    .subscribe(
                            {
                                // A response without customer data is treated as a lost session
                                // and triggers autoLogin, which only acts if credentials are
                                // stored.
                                if(it.customerData != null){
                                    customerDataSubject.onNext(Optional(it.customerData))
                                    sessionDataSubject.onNext(Optional(it.sessionData))
                                    paymentDataSubject.onNext(Optional(it.paymentData))
                                } else {
                                    Timber.d("updateCustomerData Request failed - try autologin recovery")
                                    autoLogin()
                                }
                            },
                            {
                                // Network errors are only printed; the subjects keep their
                                // previous values.
                                it.printStackTrace()
                            }
                    )
        }
    }

    override fun isLoggedIn(): Boolean {
        // Before any emission, value is null; after logout it is Optional(null). Both cases yield
        // false.
        return customerDataSubject.value?.value != null
    }

    override fun getCustomerDataObservable(): Observable<Optional<CustomerData>> {
        // hide() keeps callers from casting the result back to a subject and emitting into it.
        return customerDataSubject.hide()
    }

    override fun getSessionDataObservable(): Observable<Optional<SessionData>> {
        return sessionDataSubject.hide()
    }

    override fun getPaymentData(): Optional<PaymentData> {
        // Before the first login emission, this returns an empty Optional instead of null.
        return paymentDataSubject.value ?: Optional(null)
    }

    override fun getPaymentDataObservable(): Observable<Optional<PaymentData>> {
        return paymentDataSubject.hide()
    }


    /**
     * Returns user interaction orders that need to leave the model layer to be
     * completed by upper layers.
     *
     */
    override fun getUserInteractionOrder(): Observable<Optional<UserInteractionOrder>> {
        return userInteractionOrderSubject.hide()
    }

    /**
     * Sends the privacy policy acceptance to the platform and clears
     * the pending user interaction order.
     */
    override fun acceptPrivacyPolicy() {
        val req = PlatformCustomerOptoutRequest().apply {
            this.privacyPolicyAccepted = true
        }
        platformService.optOut(req)
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .subscribe( {
                    // Logs the first info message description, falling back to the first error
                    // message description.
                    val msg = it.messages?.infoMessages?.messageList?.firstOrNull()?.description
                            ?: it.messages?.errorMessages?.messageList?.firstOrNull()?.description
                    Timber.d( msg ?: "" )
                }, {
                    it.printStackTrace()
                } )
        // Cleared right away, without waiting for the platform response; a failed opt-out does not
        // restore the order.
        userInteractionOrderSubject.onNext(Optional(null))
    }
}
