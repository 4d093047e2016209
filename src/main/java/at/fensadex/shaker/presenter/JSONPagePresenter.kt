/*
 * Loads a JSON page through JSONPageModel, either by a raw path or by a JSONPage key mapped to a
 * page name, and shows it on a JSONPageView. Each load runs on the io scheduler and switches to
 * the main scheduler. It shows the loading indicator first, hides it on success or error, and
 * passes the entity to setContent on success. Only the attach overloads that take a path or a page
 * work, because the contract's attach and detach throw. dettach clears the view and disposes the
 * stored Disposable.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.contract.JSONPageContract
import at.fensadex.shaker.model.JSONPageModel
import at.fensadex.shaker.view.JSONPageView

import com.peldelio.lotterysupportlibrary.appservice.entities.JSONPage as JSONPageEntity

import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class JSONPagePresenter @Inject constructor(
        @Named("ioScheduler") private val ioScheduler: Scheduler,
        @Named("mainScheduler") private val mainScheduler: Scheduler,
        private val modelJSON: JSONPageModel)  : JSONPageContract.Presenter {

    private var view: JSONPageView? = null
    private var disposable: Disposable? = null

    /**
     * Throws so that callers must use an overload that also names the page.
     */
    override fun attach(view: JSONPageContract.View) {
        throw IllegalArgumentException("Please use other attach method")
    }

    override fun detach(view: JSONPageContract.View) {
        throw IllegalArgumentException("Please use other detach method")
    }

    /**
     * Unlike the page-key overload, this one logs the attach and prints the stack trace on error.
     */
    override fun attach(view: JSONPageView, path: String) {
        this.view = view
        Timber.v("attach")
        this.view?.showLoadingIndicator(true)
        modelJSON.getGenericJsonPage(path)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(object : Observer<JSONPageEntity> {
                    override fun onSubscribe(d: Disposable) {
                        Timber.v("getGenericJsonPage:onSubscribe")
                        // Only the latest subscription is stored; a second attach overwrites it,
                        // so dettach then cancels just the newest request.
                        disposable = d
                    }

                    override fun onError(e: Throwable) {
                        Timber.v("getGenericJsonPage:onError %s", e.message)
                        this@JSONPagePresenter.view?.showLoadingIndicator(false)
                        e.printStackTrace()
                    }

                    override fun onNext(t: JSONPageEntity) {
                        Timber.v("getGenericJsonPage:onNext %s", t)
                        this@JSONPagePresenter.view?.showLoadingIndicator(false)
                        this@JSONPagePresenter.view?.setContent(t)
                    }

                    override fun onComplete() {
                        Timber.v("getGenericJsonPage:onComplete")
                    }
                })
    }

    override fun attach(view: JSONPageView, page: JSONPage) {
        this.view = view
        this.view?.showLoadingIndicator(true)
        // Each key maps to a fixed page name passed to getJsonPage, and the when covers all four
        // enum constants.
        when (page) {
            JSONPage.MY_BUDGET -> getJsonPage("")
            JSONPage.PRIVACY -> getJsonPage("Datenschutz")
            JSONPage.IMPRESSUM -> getJsonPage("Impressum-shaker")
            JSONPage.SUPPORT -> getJsonPage("support")
        }
    }

    /**
     * Shares the disposable field and the view callbacks with the path overload, but calls
     * getJsonPage on the model and prints no stack trace on error.
     */
    private fun getJsonPage(pageName: String) {
        modelJSON.getJsonPage(pageName).subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(object : Observer<JSONPageEntity> {
                    override fun onSubscribe(d: Disposable) {
                        Timber.v("getGenericJsonPage:onSubscribe")
                        disposable = d
                    }

                    override fun onError(e: Throwable) {
                        Timber.v("getGenericJsonPage:onError %s", e.message)
                        this@JSONPagePresenter.view?.showLoadingIndicator(false)                    }

                    override fun onNext(t: JSONPageEntity) {
                        Timber.v("getGenericJsonPage:onNext %s", t)
                        this@JSONPagePresenter.view?.showLoadingIndicator(false)
                        this@JSONPagePresenter.view?.setContent(t)                    }

                    override fun onComplete() {
                        Timber.v("getGenericJsonPage:onComplete")
                    }
                })
    }

    /**
     * Sets the field to null and cancels a running request. Later getJsonPage callbacks then skip the view.
     */
    override fun dettach() {
        Timber.v("detach")
        view = null
        disposable?.dispose()
    }

    /**
     * Keys for attach(view, page); each constant needs its own branch in that when to be loaded.
     */
    enum class JSONPage {
        SUPPORT,
        MY_BUDGET,
        PRIVACY,
        IMPRESSUM
     }
}
