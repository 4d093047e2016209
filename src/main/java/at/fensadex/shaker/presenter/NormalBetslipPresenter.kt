/*
 * Builds a betslip of normal tips and keeps its tip list and favourite list in step with the
 * attached view and the stored favourites. createNewBetslip zips the game-rule source with the
 * tips stored for tipType on ioScheduler, and on the main scheduler turns the result into a new
 * Betslip. addTip, storeTip and deleteFavoredTip then change betslip.tips and betslip.favoredTips
 * and send the view a fresh list from generateTipList. The betslip stays null until
 * createNewBetslip delivers, so before that these calls change nothing on it. The fields view,
 * betslip, gameRule and compositeDisposable come from BaseBetslipPresenter.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.contract.NormalBetslipContract
import at.fensadex.shaker.entity.Betslip

import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.NormalTip

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableObserver

import timber.log.Timber

abstract class NormalBetslipPresenter<T : NormalTip> :
        BaseBetslipPresenter<T, NormalBetslipContract.View<T>>(),
        NormalBetslipContract.Presenter<T, NormalBetslipContract.View<T>> {

    override fun attach(view: NormalBetslipContract.View<T>) {
        this.view = view
    }

    override fun detach(view: NormalBetslipContract.View<T>) {
        this.view = null
        // A disposed CompositeDisposable at once disposes anything added to it later, so on this
        // instance createNewBetslip delivers nothing after detach.
        compositeDisposable.dispose()
    }

    override fun createNewBetslip() {
        // Zip pairs the n-th item of each source and stops when the shorter one completes, so one
        // rule emission plus one tip-list emission gives exactly one onNext. An error from either
        // source goes to onError.
        val bundledCall = Observable.zip(gameRuleObject, betslipModel.getTipsByGameType(tipType),
                BiFunction<Pair<GameRule, GameRule>, List<T>, Pair<Pair<GameRule, GameRule>, List<T>>>
                { gameRule, tips -> return@BiFunction Pair(gameRule, tips) })

        compositeDisposable.add(
                bundledCall.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribeWith(object : DisposableObserver<Pair<Pair<GameRule, GameRule>, List<T>>>() {
                    override fun onNext(pair: Pair<Pair<GameRule, GameRule>, List<T>>) {

                        // Only the first rule of the pair is used. It is assigned before the view
                        // check, so gameRule is updated even when no view is attached, while
                        // betslip is not.
                        gameRule = pair.first.first
                        Timber.v("createNewBetslip:onNext %s", pair)
                        view?.let {
                            it.showLoadingIndicator(false)
                            val newBetslip = Betslip<T>()
                            // Participation counts and the Lotto Plus flag start from the rule's
                            // initial values, and the view gets the same counts so both agree.
                            newBetslip.jokerParticipationCount = gameRule.initialJokersCount
                            newBetslip.drawParticipationCount = gameRule.initialDrawsCount
                            newBetslip.lottoPlusEnabled = gameRule.lottoPlusEnabled
                            it.setMainGameParticipationCount(gameRule.initialDrawsCount)
                            it.setJokerParticipationCount(gameRule.initialJokersCount)
                            it.setClosingDate(gameRule.currentDrawClosingDate)

                            // Stored tips become the favourites list of the new betslip.
                            newBetslip.favoredTips.addAll(pair.second)
                            betslip = newBetslip
                            // updateTips re-marks each tip's favoured state from favoredTips
                            // before the base refresh; setLottoPlusOption then applies the rule's
                            // Lotto Plus flag.
                            updateTips()
                            setLottoPlusOption(newBetslip.lottoPlusEnabled)

                            it.betslipInitFinished()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.v("createNewBetslip:onError %s", e.message)
                        view?.let {
                            it.showErrorDialog(e.message)
                        }
                    }

                    override fun onComplete() {
                        Timber.v("createNewBetslip:onComplete")
                    }
                })
        )
    }

    override fun addTip(newTip: T) {
        betslip?.let { betslip ->
            val sameTipIndex = betslip.tips.indexOfFirst { it == newTip }
            if (sameTipIndex >= 0) {
                view?.showErrorToast()
                return
            }
            newTip.setFavoredState(betslip.favoredTips)
            betslip.tips.add(newTip)
            // The new tip was appended, so its position is size - 1; for example, with two tips
            // already present it is inserted at index 2.
            view?.updateTipInsertion(generateTipList(), betslip.tips.size - 1)
            checkTipCount()
        }
    }

    override fun storeTip(tip: T) {
        // The tip is marked favoured before the store finishes, so the view can show it at once;
        // onError sets it back to false.
        tip.favored = true
        betslipModel.storeTip(tip).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(
                object : Observer<T> {

                    override fun onSubscribe(d: Disposable) {
                        Timber.v("getProductCategories:onSubscribe")
                    }

                    override fun onError(e: Throwable) {
                        Timber.v("getProductCategories:onError %s", e.message)
                        // Not stored, so not a favourite
                        tip.favored = false
                        view?.let {
                            it.showLoadingIndicator(false)
                            it.onError(e.message)
                        }
                    }

                    override fun onComplete() {
                        Timber.v("getProductCategories:onComplete")
                    }

                    override fun onNext(savedTip: T) {
                        Timber.v("createNewBetslip:onNext %s", gameRule)
                        view?.let {
                            it.showLoadingIndicator(false)
                        }
                        betslip?.let { betslip ->
                            betslip.favoredTips.add(tip)
                            // The position is -1 when no tip in betslip.tips equals savedTip, and
                            // that value is passed to the view unchanged.
                            val position = betslip.tips.indexOfFirst { it == savedTip }
                            view?.updateFavoredTipInsertion(generateTipList(), position)
                        }
                    }

                })
    }

    override fun deleteFavoredTip(tip: T, listPosition: Int) {
        betslipModel.deleteTip(tip).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(
                object : Observer<T> {

                    override fun onSubscribe(d: Disposable) {
                        Timber.v("deleteFavoredTip:onSubscribe")
                    }

                    override fun onError(e: Throwable) {
                        Timber.v("deleteFavoredTip:onError %s", e.message)
                        view?.let {
                            it.showLoadingIndicator(false)
                            it.onError(e.message)
                        }
                    }

                    override fun onComplete() {
                        Timber.v("deleteFavoredTip:onComplete")
                    }

                    override fun onNext(deletedTip: T) {
                        Timber.v("deleteFavoredTip:onNext %s", deletedTip)
                        view?.let {
                            it.showLoadingIndicator(false)
                        }
                        betslip?.let { betslip ->

                            val favoredIndex = betslip.favoredTips.indexOfFirst { it == deletedTip }
                            if (favoredIndex >= 0) {
                                betslip.favoredTips.removeAt(favoredIndex)
                            }

                            val tipListIndex = betslip.tips.indexOfFirst { it == deletedTip }
                            if (tipListIndex >= 0) {
                                betslip.tips[tipListIndex].favored = false
                            }
                            // The whole list is resent rather than a single row updated.
                            view?.setTips(generateTipList())
                        }

                    }
                })
    }

    /**
     * Favoured flags are refreshed from favoredTips before the base class redraws, so the view
     * never shows flags that are out of date.
     */
    override fun updateTips() {
        betslip?.let { betslip ->
            betslip.tips.forEach {
                it.setFavoredState(betslip.favoredTips)
            }
        }
        super.updateTips()
    }
}
