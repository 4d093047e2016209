/*
 * Declares a Retrofit endpoint that downloads from a full URL, streaming the body rather than
 * buffering it whole in memory.
 */
package at.fensadex.shaker.api.services

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface InstallService {
    @Streaming
    @GET
    fun download(@Url url: String): Observable<Response<ResponseBody>>
}
