/*
 * Injected singleton that passes a category string to AppService.getBanners and returns its
 * Observable of banners unchanged, adding no caching or transformation.
 */
package at.fensadex.shaker.model

import com.peldelio.lotterysupportlibrary.appservice.entities.Banner
import com.peldelio.lotterysupportlibrary.shakerappservice.AppService

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannerModel @Inject constructor(private val service: AppService) {
    fun getBanners(cat: String): Observable<List<Banner>> {
        return service.getBanners(cat)
    }
}
