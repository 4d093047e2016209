/*
 * Loads card sections for a product category and reports the login state to the attached view.
 * getProductCategories fetches on ioScheduler and delivers on mainScheduler. Both the success and
 * the error callbacks turn the loading indicator off. The subscription is not kept, so detach does
 * not cancel a running request. Its result is dropped once view is null.
 */
package at.fensadex.shaker.presenter

import android.annotation.SuppressLint

import at.fensadex.shaker.contract.ProductCategoriesContract
import at.fensadex.shaker.model.ProductCategorieModel
import at.fensadex.shaker.model.UserModel

import com.peldelio.lotterysupportlibrary.appservice.entities.CardSection

import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class ProductCategoriesPresenter @Inject constructor(
    @Named("ioScheduler") private val ioScheduler: Scheduler,
    @Named("mainScheduler") private val mainScheduler: Scheduler,
    private val model: ProductCategorieModel,
    private val userModel: UserModel
) :
        ProductCategoriesContract.Presenter {

    private var view: ProductCategoriesContract.View? = null

    override fun attach(view: ProductCategoriesContract.View) {
        Timber.v("attach")
        this.view = view
    }

    override fun detach(view: ProductCategoriesContract.View) {
        Timber.v("detach")
        this.view = null
    }


    /**
     * The Disposable that subscribe returns is not stored, so the lint warning about the unused
     * result is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun getProductCategories(cat: String) {
        view?.let { it.showLoadingIndicator(true) }
        model.getCategoryCards(cat).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(
            Consumer<List<CardSection>> { list ->
                Timber.v("getProductCategories:onNext $list")
                view?.let {
                    it.showLoadingIndicator(false)
                    // The list is handed over as received, with no filtering or sorting.
                    it.setData(list)
                }
            },
            Consumer { e ->
                Timber.v("getProductCategories:onError ${e.message}")
                view?.let {
                    it.showLoadingIndicator(false)
                    // The error message may be null and is passed on as is.
                    it.onError(e.message)
                }
                e.printStackTrace()
            })
    }

    override fun isLoggedIn(): Boolean {
        // Delegates straight to UserModel on the calling thread.
        return userModel.isLoggedIn()
    }
}
