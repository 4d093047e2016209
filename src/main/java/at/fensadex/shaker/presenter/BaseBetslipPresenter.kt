/*
 * Holds the betslip logic shared by game-specific presenters. It edits the current betslip's tips,
 * draw and joker counts and LottoPlus flag, recomputes the price through gameRule after each
 * change, and pushes the results to the attached view. Subclasses supply the schedulers, the game
 * rule source and the tip type, while the models are injected into fields. When betslip or view is
 * null, each method skips that part of its work, but gameRule must be set before any price or
 * count check runs.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.contract.BaseBetslipContract
import at.fensadex.shaker.entity.Betslip
import at.fensadex.shaker.exception.LotteryException
import at.fensadex.shaker.model.BetslipModel
import at.fensadex.shaker.model.GCPModel
import at.fensadex.shaker.model.GamesDataProvider
import at.fensadex.shaker.model.ResourceModel
import at.fensadex.shaker.model.UserModel

import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.Tip

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlin.Pair

import timber.log.Timber

abstract class BaseBetslipPresenter<T: Tip, VT: BaseBetslipContract.View<T>> : BaseBetslipContract.Presenter<T, VT> {

    var view: VT? = null

    @Inject lateinit var userModel: UserModel
    @Inject lateinit var resourceModel: ResourceModel
    @Inject lateinit var gameDataProvider: GamesDataProvider
    @Inject lateinit var betslipModel: BetslipModel
    @Inject lateinit var gcpModel: GCPModel

    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    open var betslip: Betslip<T>? = null
    lateinit var gameRule: GameRule

    abstract val ioScheduler: Scheduler
    abstract val mainScheduler: Scheduler
    abstract val gameRuleObject: Observable<Pair<GameRule, GameRule>>
    abstract val tipType: String

    override fun setDrawsCount(drawsCount: Int) {
        betslip?.drawParticipationCount = drawsCount
        updateBetslipPrice()
    }
    override fun setJokersCount(jokersCount: Int) {
        betslip?.jokerParticipationCount = jokersCount
        updateBetslipPrice()
    }

    override fun deleteTip(tip: T, listPosition: Int) {
        val betslip = this.betslip ?: return
        // Removal is by listPosition, and a position outside the list throws
        // IndexOutOfBoundsException. Afterwards the view gets the new list and the position, and
        // checkTipCount refreshes the buttons and the price.
        betslip.tips.removeAt(listPosition)
        view?.updateTipDeletion(generateTipList(), listPosition)
        checkTipCount()
    }

    override fun updateTips() {
        view?.setTips(generateTipList())
    }

    override fun checkTipCount() {
        // Tip buttons stay enabled while there are fewer tips than gameRule.maxPicksCount, e.g.
        // with a maximum of 12, eleven tips enable them and twelve disable them.
        betslip?.apply {
            // Enable/Disable TipButtons
            view?.enableTipButtons(tips.size < gameRule.maxPicksCount)

            updateBetslipPrice()
        }
    }

    override fun updateBetslipPrice() {
        betslip?.apply {

            // Set new betslip price
            val price = gameRule.price(tips.size, jokerParticipationCount, drawParticipationCount, lottoPlusEnabled)
            // A null price from the game rule is stored as 0.0, and the play button shows that
            // stored value.
            this.price = price ?: 0.0

            // Update PlayBetslipButton
            view?.updatePlayTipButton(this.price)
        }
    }

    override fun isTipCountValid(): Boolean {
        betslip?.let {
            // The count is valid only if the exact number of tips is one of the rule's allowed
            // options; with no betslip the answer is false.
            return gameRule.picksCountOptions.contains(it.tips.size)
        }
        return false
    }

    override fun setLottoPlusOption(playLottoPlus: Boolean) {
        betslip?.apply {
            lottoPlusEnabled = playLottoPlus
        }
        // update LottoPlus State
        view?.updateLottoPlusOption(
                if (playLottoPlus) resourceModel.getString(R.string.yes) else resourceModel.getString(R.string.no)
        )
        updateBetslipPrice()
    }

    protected fun onPlayBetslipError(exception: Throwable) {
        // Only a LotteryException reaches the user: the key INSUFFICIENT_FUNDS opens the balance
        // dialog, and any other key shows its message. Every other error only hides the loader and
        // is logged.
        if (exception is LotteryException) {
            if (exception.key == "INSUFFICIENT_FUNDS") {
                view?.showBalanceErrorDialog()
            } else {
                view?.onError(exception.message)
            }
        }

        view?.showLoadingIndicator(false)
        Timber.d("Error: $exception")
        exception.printStackTrace()
    }
}
