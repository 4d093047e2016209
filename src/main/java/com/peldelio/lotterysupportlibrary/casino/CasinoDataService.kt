/*
 * Retrofit declaration that POSTs a JSON request to the DATASERVICE path, relative to the base
 * URL, and emits the parsed response as an Observable.
 */
package com.peldelio.lotterysupportlibrary.casino

import com.peldelio.lotterysupportlibrary.casino.entities.CasinoDataServiceRequest
import com.peldelio.lotterysupportlibrary.casino.entities.CasinoDataServiceResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CasinoDataService {

	@POST(Config.DATASERVICE)
	@Headers("Content-Type: application/json")
	fun getCasinoData(@Body request: CasinoDataServiceRequest): Observable<CasinoDataServiceResponse>
}
