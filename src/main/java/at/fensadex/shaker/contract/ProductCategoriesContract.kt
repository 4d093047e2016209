/*
 * The presenter loads card sections for a category string and reports login state, and the view
 * displays the sections it receives.
 */
package at.fensadex.shaker.contract

import com.peldelio.lotterysupportlibrary.appservice.entities.CardSection

interface ProductCategoriesContract {
    interface View : BaseContract.View {
        fun setData(sections: List<CardSection>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getProductCategories(cat: String)
        fun isLoggedIn(): Boolean
    }
}
