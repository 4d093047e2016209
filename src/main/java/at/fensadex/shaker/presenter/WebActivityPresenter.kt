/*
 * Adapts web content for the in-app browser: it tags portal URLs with app query parameters, copies
 * OkHttp cookies into the WebView cookie store and routes custom-scheme URLs to the attached view.
 * The constructor subscribes to the user model's session stream and caches the latest value, which
 * getSessionData returns. Detach clears the view and disposes that single subscription, so the
 * cached session stops changing afterwards. View calls are null-safe, so custom URLs handled
 * before attach or after detach trigger nothing.
 */
package at.fensadex.shaker.presenter

import android.net.Uri
import android.webkit.CookieManager

import at.fensadex.shaker.contract.WebActivityContract
import at.fensadex.shaker.model.UserModel
import at.fensadex.shaker.ui.activity.WebActivity

import com.peldelio.lotterysupportlibrary.platformservice.entities.SessionData

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import okhttp3.CookieJar
import okhttp3.HttpUrl

import timber.log.Timber

class WebActivityPresenter @Inject constructor(val userModel: UserModel, var cookieJar:CookieJar)
    : WebActivityContract.Presenter {

    private var view:WebActivityContract.View? = null
    private var sessionData:SessionData? = null
    private var disposable: Disposable? = null

    /**
     * Subscribed once per presenter instance; attach never resubscribes, so after detach
     * getSessionData keeps returning the last value received.
     */
    init {
        disposable = userModel.getSessionDataObservable().subscribe({ t ->
            sessionData = t.value
            Timber.d("SessionData updating to: "+sessionData.toString())
        })
    }

    override fun attach(view: WebActivityContract.View) {
        Timber.v("attach")
        this.view = view
    }

    override fun detach(view: WebActivityContract.View) {
        Timber.v("detach")
        this.view = null
        disposable?.dispose()
    }

    override fun updateCustomerData() {
        Timber.d("updateCustomerData")
        userModel.updateCustomerData()
    }

    override fun getSessionData(): SessionData? {
        Timber.d("getSessionData")
        return this.sessionData
    }


    /**
     * Only URLs whose lowercased host contains the portal marker are changed, so a host of
     * "PORTAL.example.com" matches; other hosts come back unchanged.
     */
    fun appendDefaultParameters(inputUrl:String):String {
        var uri = Uri.parse(inputUrl)
        // Im Falle eines Portal-URL diesen mit Parametern Versehen
        if (uri.host?.toLowerCase()?.contains("portal.example") == true) {
            uri = appendParamIfNotSet(uri, "apID", WebActivity.APP_ID)
            uri = appendParamIfNotSet(uri, "viewMode", "app")
        }

        return uri.toString()
    }

    fun appendCustomParameters(inputUrl:String, keyValueMap: Map<String, String>?):String {

        var uri = Uri.parse(inputUrl)
        // Im Falle eines Portal-URL mit Werten und Parametern Versehen
        if (uri.host?.toLowerCase()?.contains("portal.example") == true) {
            // With a null or empty map nothing is appended, not even apID and viewMode. Map
            // entries go in first, so a map key apID or viewMode takes precedence over the
            // defaults, and keys already in the URL keep their existing value.
            if (keyValueMap != null && keyValueMap.isNotEmpty()) {
                for (key in keyValueMap.keys) {
                    uri = appendParamIfNotSet(uri, key, keyValueMap[key]!!)
                }

                uri = appendParamIfNotSet(uri, "apID", WebActivity.APP_ID)
                uri = appendParamIfNotSet(uri, "viewMode", "app")
            }
        }

        return uri.toString()
    }

    fun injectCookiesFromCookieJar(url:String) {
        val cookieManager = CookieManager.getInstance()
        // HttpUrl.parse yields null for anything but an http or https URL, so the url must be one
        // of those or the !! throws.
        val cookies = cookieJar.loadForRequest(HttpUrl.parse(url)!!)
        if (cookies != null) {
            for (c in cookies) {
                Timber.d(String.format("%s;%s", c.name(), c.path()))
                // Each cookie is written as "name=value; path=path", e.g. "sid=abc; path=/".
                cookieManager.setCookie(url, String.format("%s=%s; path=%s", c.name(), c.value(), c.path()))
            }
        }
    }

    /**
     * Append the given [key] with the given parameter [value] to the given [Uri] [uri] if it doesn't exist already.
     * @return the new (or existing uri).
     */
    fun appendParamIfNotSet(uri: Uri, key: String, value: String): Uri {
        // Existing parameters are left as they are: for "?viewMode=web" and key viewMode the query
        // is unchanged, while key apID yields "?viewMode=web&apID=...".
        val uriBuilder = uri.buildUpon()
        val params = uri.queryParameterNames
        if (!params.contains(key)) {
            uriBuilder.appendQueryParameter(key, value)
        }

        return uriBuilder.build()
    }

    /**
     * Intercept URLs and parse custom app URLs.
     * @param url The URL shall be parsed
     * @return true when interception was handled
     */
    fun handleCustomUrls(url:String) : Boolean {
        Timber.d("handleCustomUrls($url)")
        if (url == "gameportalapp://exitgame") {
            view?.exitGame()
        } else if (url.startsWith("gameportalapp://login")) {
            view?.promptLogin()
        } else if (url.startsWith("gameportalapp://") ||
            url.startsWith("shaker://")) {
            view?.startUrl(url)
        } else {
            return false
        }

        return true
    }
}
