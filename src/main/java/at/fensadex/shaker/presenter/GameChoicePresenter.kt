/*
 * Fetches the rule pair for a named game from GamesDataProvider on the io scheduler and stores it
 * in gameRules once it is delivered on the main scheduler. attach must come before
 * getGameRuleForGame for the loading indicator and errors to reach a view. Every callback checks
 * view for null, so results that arrive after detach only update gameRules.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.contract.GameChoiceContract
import at.fensadex.shaker.model.GamesDataProvider

import com.peldelio.lotterysupportlibrary.common.GameRule

import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

import kotlin.Pair

import timber.log.Timber

/**
 *
 * Loads the GameRule pair for the demanded game and keeps it
 *
 */
class GameChoicePresenter @Inject
constructor(@param:Named("ioScheduler") private val ioScheduler: Scheduler, @param:Named("mainScheduler") private val mainScheduler: Scheduler, private val gamesDataProvider: GamesDataProvider) : GameChoiceContract.Presenter {

    var view: GameChoiceContract.View? = null
    var gameRules: Pair<GameRule, GameRule>? = null

    override fun attach(view: GameChoiceContract.View) {
        Timber.v("attach")
        this.view = view
    }

    // Ignores its argument and clears whichever view is attached.
    override fun detach(view: GameChoiceContract.View) {
        Timber.v("detach")
        this.view = null
    }

    override fun getGameRuleForGame(game: String) {
        if (view != null) {
            view!!.showLoadingIndicator(true)
        }
        // The Disposable is not kept, so detach does not stop a running request.
        gamesDataProvider.getGameRulesForGame(game)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(object : Observer<Pair<GameRule, GameRule>> {

                    override fun onSubscribe(d: Disposable) {
                        Timber.v("getGameRuleForGame:onSubscribe")
                    }

                    override fun onNext(value: Pair<GameRule, GameRule>) {
                        Timber.v("getGameRuleForGame:onNext")
                        // Holds the latest pair; a later emission or a later call overwrites it.
                        gameRules = value
                        if (view != null) {
                            view!!.showLoadingIndicator(false)
                        }
                    }

                    // Without a view the error is only logged; the stack trace is printed only
                    // when a view is attached.
                    override fun onError(e: Throwable) {
                        Timber.v("getGameRuleForGame:onError " + e.message)
                        if (view != null) {
                            view!!.showLoadingIndicator(false)
                            view!!.onError(e.message)
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {
                        Timber.v("getGameRuleForGame:onComplete")
                    }
                })
    }
}
