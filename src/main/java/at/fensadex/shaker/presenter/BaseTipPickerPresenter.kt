/*
 * Holds the shared state and flow for screens where a user builds one tip of a game at a time.
 * initPresenter starts from an empty tip and loads the game rule on the subclass's io scheduler,
 * then tells the view on the main scheduler that it can proceed. Subclasses supply the empty tip,
 * the rule source, the schedulers and the completeness check. Edits go through updateTip, which
 * writes the current tip back into tips at currentTipPos and then refreshes the toolbar and scroll
 * position.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.contract.BaseTipPickerContract
import at.fensadex.shaker.model.GamesDataProvider
import at.fensadex.shaker.model.ResourceModel
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.Tip
import com.fasterxml.jackson.core.type.TypeReference
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import timber.log.Timber

abstract class BaseTipPickerPresenter<T: Tip, V: BaseTipPickerContract.View> : BaseTipPickerContract.Presenter<T, V> {

    /**
     * Tip being edited; it is set by initPresenter, the tips setter or updateTip, so reading it
     * before any of these throws.
     */
    lateinit var currentTip: T
    /**
     * Zero-based index into tips for the current tip; the toolbar shows it plus one, so position 0
     * reads as tip 1.
     */
    var currentTipPos                   = 0
    var tips                            = ArrayList<T>()
        set(value) {
            field = value
            // The current tip only follows the new list when the position exists in it; with
            // position 2 and a two-element list, currentTip keeps its old value.
            if (field.size > currentTipPos) currentTip = field[currentTipPos]
            this.updateView(true)
        }
    var view: V?                        = null
    lateinit var gameRule: GameRule
    val compositeDisposable             = CompositeDisposable()


    @Inject lateinit var gameDataProvider: GamesDataProvider
    @Inject lateinit var resourceModel: ResourceModel

    /**
     * The view hears that the presenter is ready only after the game rule arrives, not when this
     * method returns.
     */
    override fun initPresenter() {
        currentTip = createEmptyTip()
        initGameRuleObject()
    }

    abstract fun createEmptyTip(): T
    abstract fun getTypeReference(): TypeReference<List<T>>
    abstract fun checkTipIsComplete(): Boolean
    abstract fun getPendingPickingSection(): Int
    abstract fun getGameRuleObject(): Observable<Pair<GameRule, GameRule>>
    abstract fun getIoScheduler(): Scheduler
    abstract fun getMainScheduler(): Scheduler

    private fun initGameRuleObject() {
        compositeDisposable.add(getGameRuleObject()
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribeWith(object : DisposableObserver<Pair<GameRule, GameRule>>() {
                    override fun onComplete() {
                        Timber.v("initPresenter:onComplete")
                    }
                    // Only the first rule of the pair is kept, and gameRule is set before the view
                    // is notified.
                    override fun onNext(value: Pair<GameRule, GameRule>) {
                        Timber.v("initPresenter:onNext %s", value)
                        gameRule = value.first
                        view?.apply {
                            showLoadingIndicator(false)
                            onNotifyPresenterReady()
                        }
                    }
                    // The view gets the throwable's message, which can be null.
                    override fun onError(e: Throwable) {
                        Timber.v("initPresenter:onError %s", e.message)
                        view?.apply {
                            showLoadingIndicator(false)
                            onError(e.message)
                        }
                    }
                })
        )
    }

    override fun onSelectionChanged() {}
    override fun checkTipCount() {}
    override fun updateTip(tip: T) {
        this.currentTip = tip
        saveTip()
        updateView(false)
    }

    /**
     * Replaces the entry at currentTipPos with currentTip when the tip is complete, and otherwise
     * drops it. With three tips and position 1, a complete tip stays at index 1 and the size stays
     * 3; an incomplete one leaves two tips, and later tips shift down by one.
     */
    override fun saveTip() {
        if (currentTipPos < tips.size) {
            tips.removeAt(currentTipPos)
        }
        if (checkTipIsComplete()) {
            tips.add(currentTipPos, this.currentTip) // re-add/replace old tip
        }
    }

    override fun clearTip() {
        this.currentTip.clear()
        this.updateView(false)
    }

    override fun updateView(updateOnlyHeaders: Boolean) {
        view?.apply {
            val toolbarTitle = String.format(resourceModel.getString(R.string.tipoverview_tips_count), currentTipPos +1)
            updateToolbarTitle(toolbarTitle)
        }
        // A result of -1 means no section is pending, so no scrolling happens.
        val nextIncompleteTip = getPendingPickingSection()
        if(nextIncompleteTip != -1) {
            view?.scrollToPosition(nextIncompleteTip)
        }
    }

}
