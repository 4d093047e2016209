package at.fensadex.shaker.di

import at.fensadex.shaker.LottoShakerApplication
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import timber.log.Timber

class SessionCookieJar : CookieJar {

    private val cookies = ArrayList<Cookie>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl?, cookies: List<Cookie>?) {
        if (cookies != null) {
            // A response replaces only the cookies it sets; the others, the session cookie among them, stay
            this.cookies.removeAll { old ->
                cookies.any { it.name() == old.name() && it.domain() == old.domain() && it.path() == old.path() }
            }
            this.cookies.addAll(cookies)
        }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl?): List<Cookie> {
        // Only the cookies for this host and path that have not expired
        val now = System.currentTimeMillis()
        val cookies = this.cookies.filter { url != null && it.matches(url) && it.expiresAt() > now }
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
