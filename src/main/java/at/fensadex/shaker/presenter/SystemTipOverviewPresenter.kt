/*
 * Loads the game rules and hands the current rule's systems to the attached view. Unlike the
 * betslip presenter, it keeps listening, so every emitted rule pair replaces gameRule and
 * refreshes the list. The loading indicator is hidden on data or on error. Detaching clears the
 * subscriptions and drops the view.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.contract.SystemTipOverviewContract
import at.fensadex.shaker.model.GamesDataProvider

import com.peldelio.lotterysupportlibrary.common.GameRule

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import timber.log.Timber

abstract class SystemTipOverviewPresenter : SystemTipOverviewContract.Presenter {

    @Inject
    lateinit var gameDataProvider: GamesDataProvider

    var view: SystemTipOverviewContract.View? = null
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Set only in onNext, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameRule: GameRule

    /**
     * Only the second element of each pair is used.
     */
    abstract val gameRuleObject: Observable<Pair<GameRule, GameRule>>

    abstract val mainScheduler: Scheduler

    abstract val ioScheduler: Scheduler

    override fun attach(view: SystemTipOverviewContract.View) {
        Timber.v("attach")

        this.view = view
    }

    override fun detach(view: SystemTipOverviewContract.View) {
        Timber.v("detach")

        // clear() rather than dispose() keeps the container usable for a later initGameRuleObject.
        compositeDisposable.clear()

        // Subscriptions are cleared first, so no callback from them runs after the view is
        // dropped.
        this.view = null
    }

    override fun initGameRuleObject() {
        compositeDisposable.add(
                gameRuleObject.subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribeWith(object : DisposableObserver<Pair<GameRule, GameRule>>() {

                            override fun onNext(t: Pair<GameRule, GameRule>) {
                                gameRule = t.second

                                Timber.v("initPresenter:onNext %s", t)

                                view?.showLoadingIndicator(false)

                                view?.updateView(gameRule.systems)
                            }

                            override fun onError(t: Throwable) {
                                Timber.v("initPresenter:onError %s", t.message)


                                view?.let {
                                    it.showLoadingIndicator(false)
                                    // The message may be null.
                                    it.onError(t.message)
                                }
                            }

                            // Completion only logs, and the view keeps the last systems it got.
                            override fun onComplete() {
                                Timber.v("initPresenter:onComplete")

                            }
                        })
        )
    }

}
