/*
 * Returns AppService's card sections for a category string unchanged, so callers depend on this
 * singleton model rather than on the service.
 */
package at.fensadex.shaker.model

import com.peldelio.lotterysupportlibrary.appservice.entities.CardSection
import com.peldelio.lotterysupportlibrary.shakerappservice.AppService

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductCategorieModel @Inject constructor(private val service: AppService) {

    fun getCategoryCards(cat: String): Observable<List<CardSection>>
    {
        return service.getCategoryCards(cat)
    }

}
