/*
 * Contract for the user's account state: Optional-wrapped streams of customer, session and payment
 * data and of user interaction orders, plus login, logout, automatic login and privacy acceptance.
 * login yields the customer data as a Single, and logout signals only completion or failure.
 */
package at.fensadex.shaker.model

import at.fensadex.shaker.entity.Optional

import com.peldelio.lotterysupportlibrary.platformservice.entities.CustomerData
import com.peldelio.lotterysupportlibrary.platformservice.entities.PaymentData
import com.peldelio.lotterysupportlibrary.platformservice.entities.SessionData
import com.peldelio.lotterysupportlibrary.platformservice.entities.UserInteractionOrder

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UserModel 
{
    fun updateCustomerData()
    fun getUserInteractionOrder() : Observable<Optional<UserInteractionOrder>>

    fun getCustomerDataObservable() : Observable<Optional<CustomerData>>
    fun getSessionDataObservable() : Observable<Optional<SessionData>>
    fun getPaymentDataObservable() : Observable<Optional<PaymentData>>
    fun getPaymentData() : Optional<PaymentData>

    fun isLoggedIn(): Boolean
    //username - password - stayLoggedIn
    fun login(userName: String, password: String, stayLoggedIn: Boolean) : Single<CustomerData>
    fun logout() : Completable
    // Returns Unit, so callers get no stream to observe whether the automatic login succeeded.
    fun autoLogin() : Unit
    fun acceptPrivacyPolicy()
}
