package at.fensadex.shaker.di

import at.fensadex.shaker.LottoShakerApplication
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import timber.log.Timber

class SessionCookieJar : CookieJar {

    private val cookies = ArrayList<Cookie>()

    override fun saveFromResponse(url: HttpUrl?, cookies: List<Cookie>?) {
        if (cookies != null) {
            this.cookies.clear()
            this.cookies.addAll(cookies)
        }
    }

    override fun loadForRequest(url: HttpUrl?): List<Cookie> {
        val sessionData = LottoShakerApplication.sessionData

        Timber.d("loadForRequest $url - Session: $sessionData")

        if (sessionData != null) {
            // Replace the value of the session cookie with the current session data
            val modifiedCookies = ArrayList<Cookie>()

            for (cookie in cookies) {
                if (cookie.name() == sessionData.sessionCookieName) {
                    val builder = Cookie.Builder()
                        .name(cookie.name())
                        .value(sessionData.sessionCookie)
                        .path(cookie.path())
                        .domain(cookie.domain())
                        .expiresAt(cookie.expiresAt())

                    if (cookie.httpOnly()) {
                        builder.httpOnly()
                    }

                    modifiedCookies.add(builder.build())
                } else {
                    modifiedCookies.add(cookie)
                }
            }

            Timber.d("ModifiedCookies: ${modifiedCookies.map { it.name() }}")
            return modifiedCookies
        }

        return cookies
    }
}
