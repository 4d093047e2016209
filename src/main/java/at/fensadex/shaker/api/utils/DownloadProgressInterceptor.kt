package at.fensadex.shaker.api.utils

import at.fensadex.shaker.api.listeners.DownloadProgressListener
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to get the progress while downloading a certain file.
 * Usage: Build it with DownloadProgressListener and add it to your OkHttp Request
 * the listener can be replaced with a new one on the fly.
 */
class DownloadProgressInterceptor(var listener: DownloadProgressListener? = null) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the body is wrapped; status and headers pass through unchanged, and a null body
        // stays null.
        val originalResponse = chain.proceed(chain.request())
        // The listener is read once per request, so swapping it affects later downloads only.
        return originalResponse.newBuilder()
                .body(originalResponse.body()?.let { DownloadProgressResponseBody(it, listener) })
                .build()
    }
}
