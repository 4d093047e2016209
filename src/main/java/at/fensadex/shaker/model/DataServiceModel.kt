/*
 * Injected singleton that forwards a LotteryDataServiceRequest to LotteryDataService.getGamesData
 * and returns the resulting Observable unchanged, so timing and error handling follow that
 * service.
 */
package at.fensadex.shaker.model

import com.peldelio.lotterysupportlibrary.lotterydataservice.LotteryDataService
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceRequest
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceResponse

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataServiceModel @Inject constructor(private val service: LotteryDataService) {
    fun getGamesData(request: LotteryDataServiceRequest): Observable<LotteryDataServiceResponse> {
        return service.getGamesData(request)
    }
}
