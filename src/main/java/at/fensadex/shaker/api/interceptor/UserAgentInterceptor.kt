/*
 * Replaces any User-Agent header on each outgoing request with the one built at application
 * startup, then passes it on.
 */
package at.fensadex.shaker.api.interceptor

import at.fensadex.shaker.LottoShakerApplication

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // Removing first ensures exactly one User-Agent header is sent.
        val newRequest = request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", LottoShakerApplication.userAgent)
                .build()

        return chain.proceed(newRequest)
    }
}
