/*
 * Builds and prices a system betslip for the attached view, which must hold exactly one tip.
 * createNewBetslip takes only the first game rule pair, fetched on ioScheduler and delivered on
 * mainScheduler, and uses its second element. It fills a new SystemBetslip with that rule's
 * starting draw, joker and Lotto Plus values and pushes them to the view. The betslip is stored
 * before the tip and Lotto Plus refresh calls, and addTip and updateBetslipPrice do nothing until
 * it exists.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.contract.SystemBetslipContract
import at.fensadex.shaker.entity.SystemBetslip

import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip

import timber.log.Timber

abstract class SystemBetslipPresenter : BaseBetslipPresenter<SystemTip, SystemBetslipContract.View<SystemTip>>(), SystemBetslipContract.Presenter<SystemTip, SystemBetslipContract.View<SystemTip>> {

    override fun attach(view: SystemBetslipContract.View<SystemTip>) {
        this.view = view
    }

    override fun detach(view: SystemBetslipContract.View<SystemTip>) {
        this.view = null
        // dispose() ends the container for good, and RxJava disposes anything added to it
        // afterwards at once.
        compositeDisposable.dispose()
    }

    override fun createNewBetslip() {
        compositeDisposable.add(gameRuleObject.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .firstOrError()
                .subscribe(
                        { t ->
                            gameRule = t.second
                            Timber.v("createNewBetslip:onNext $t")

                            // gameRule is set even when no view is attached, but the betslip is
                            // then not created.
                            view?.let {
                                it.showLoadingIndicator(false)

                                val betslip = SystemBetslip<SystemTip>()
                                betslip.apply {
                                    jokerParticipationCount = gameRule.initialJokersCount
                                    drawParticipationCount = gameRule.initialDrawsCount
                                    lottoPlusEnabled = gameRule.lottoPlusEnabled
                                }

                                it.setMainGameParticipationCount(gameRule.initialDrawsCount)
                                it.setJokerParticipationCount(gameRule.initialJokersCount)
                                it.setClosingDate(gameRule.currentDrawClosingDate)

                                // Stored before betslipInitFinished, updateTips and
                                // setLottoPlusOption run, so those calls happen with the new
                                // betslip in place.
                                this.betslip = betslip

                                it.betslipInitFinished()

                                updateTips()

                                setLottoPlusOption(betslip.lottoPlusEnabled)
                            }
                        },
                        { t ->
                            Timber.v("createNewBetslip:onError %s", t.message)

                            // The dialog gets the throwable's message, which may be null.
                            view?.showErrorDialog(t.message)
                        }
                )
        )
    }

    override fun addTip(newTip: SystemTip) {
        betslip?.let {
            it.tips.add(newTip)

            // The new tip is always last, so its index is size - 1, e.g. 0 for the first tip.
            view?.updateTipInsertion(generateTipList(), it.tips.size - 1)

            checkTipCount()
        }
    }

    /**
     * The cast assumes a SystemBetslip, and with a null betslip both get and set throw instead of
     * doing nothing.
     */
    override var system: System
        set(system) {
            (betslip as SystemBetslip<SystemTip>).system = system
        }
        get() = (betslip as SystemBetslip<SystemTip>).system

    override fun updateBetslipPrice() {
        betslip?.let {
            // The system's pick count drives the price together with the joker and draw counts and
            // the Lotto Plus flag, and a null result is shown as 0.0.
            it.price = gameRule.price(
                    (it as SystemBetslip<SystemTip>).system.picksCount,
                    it.jokerParticipationCount,
                    it.drawParticipationCount,
                    it.lottoPlusEnabled)
                    ?: 0.0

            view?.updatePlayTipButton(it.price)
        }
    }

    /**
     * True only for exactly one tip, and a null betslip compares null with 1, giving false.
     */
    override fun isTipCountValid(): Boolean
        = betslip?.tips?.size == 1

}
