/*
 * Fetches JSON pages from AppService by name. getJsonPage maps an empty name to a
 * default-constructed JSONPage without a service call, while getGenericJsonPage always passes its
 * path straight through.
 */
package at.fensadex.shaker.model

import com.peldelio.lotterysupportlibrary.appservice.entities.JSONPage
import com.peldelio.lotterysupportlibrary.shakerappservice.AppService

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JSONPageModel @Inject constructor(private val service: AppService) {

    /**
     * These page names are passed to getJsonPage as they stand.
     */
    object PageNames {
        const val SUPPORT = "support"
        const val IMPRINT = "Impressum-shaker"
        const val PRIVACY = "Datenschutz"
    }

    fun getJsonPage(pageName: String): Observable<JSONPage> {
        return  if (pageName.isEmpty()) {
            Observable.just(JSONPage())
        } else {
            service.getJsonPage(pageName)
        }
    }

    fun getGenericJsonPage(jsonPagePath: String): Observable<JSONPage> {
        return service.getJsonPage(jsonPagePath)
    }

}
