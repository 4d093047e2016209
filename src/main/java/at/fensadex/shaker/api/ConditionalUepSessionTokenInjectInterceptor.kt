package at.fensadex.shaker.api

import at.fensadex.shaker.LottoShakerApplication

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the platform session token as a query parameter, named as the login response names it,
 * while there is a session. Without session data the request goes out unchanged.
 */
class ConditionalUepSessionTokenInjectInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val sessionData = LottoShakerApplication.sessionData

        val tokenName = sessionData?.sessionTokenName
        val token = sessionData?.sessionToken
        if (tokenName.isNullOrEmpty() || token.isNullOrEmpty()) {
            return chain.proceed(request)
        }

        // set rather than add, so a token already in the url is replaced instead of doubled
        val url = request.url().newBuilder()
                .setQueryParameter(tokenName, token)
                .build()

        return chain.proceed(request.newBuilder().url(url).build())
    }
}
