package at.fensadex.shaker.api

import com.peldelio.lotterysupportlibrary.platformservice.Config

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The platform endpoint carries a fixed apId query value; this replaces it with the app id set in
 * the platform service Config, so every platform request names this app.
 */
class PlatformAppIdInjectInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = request.url().newBuilder()
                .setQueryParameter("apId", Config.getAppId())
                .build()

        return chain.proceed(request.newBuilder().url(url).build())
    }
}
