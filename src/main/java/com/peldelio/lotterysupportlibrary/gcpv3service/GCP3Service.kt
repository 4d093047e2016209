/*
 * Retrofit interface for the lottery endpoints, each returning an RxJava Observable of a parsed
 * response. The two init calls use fixed paths with no parameters.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service

import com.peldelio.lotterysupportlibrary.gcpv3service.entities.GCPMoveResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoNormalInitResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoSystemInitResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface based upon the GCP3Service rest webservice
 */
interface GCP3Service {

    @GET(Config.GCP3SERVICE_LOTTO)
    fun initLotto() : Observable<LottoNormalInitResponse>

    @GET(Config.GCP3SERVICE_LOTTO_SYSTEM)
    fun initLottoSystem() : Observable<LottoSystemInitResponse>

    /**
     * Both move calls build the same request: the XML goes into the content query and the token
     * into sessionID, and Retrofit URL-encodes both values.
     */
    @GET(Config.GCP3SERVICE_MOVE)
    fun lottoNormalMove(@Query("content") xml: String,
               @Query("sessionID") sessionToken: String) : Observable<GCPMoveResponse>

    @GET(Config.GCP3SERVICE_MOVE)
    fun lottoSystemMove(@Query("content") xml: String,
               @Query("sessionID") sessionToken: String) : Observable<GCPMoveResponse>
}
