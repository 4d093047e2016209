/*
 * Retrofit interface that posts a LotteryDataServiceRequest as JSON to the lottery data service
 * path and emits the parsed response through an RxJava Observable.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceRequest
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LotteryDataService {

  @Headers("Content-Type: application/json")
  @POST(Config.DATASERVICE)
  fun getGamesData(@Body request: LotteryDataServiceRequest): Observable<LotteryDataServiceResponse>
}
