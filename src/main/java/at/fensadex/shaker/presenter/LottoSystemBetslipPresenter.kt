/*
 * Lotto presenter for a system betslip, built on SystemBetslipPresenter. It supplies the LOTTO
 * game rules and the tip type, adds random tips for the current system that match none already on
 * the slip, lists the tips in one section for the view, and submits the first tip through the GCP
 * model. Network work runs on the io scheduler and view updates on the main scheduler.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.entity.BetslipTipItemModel
import at.fensadex.shaker.util.Utility
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.SystemTip
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair
import timber.log.Timber

class LottoSystemBetslipPresenter @Inject
constructor(
        @param:Named("ioScheduler")
        override val ioScheduler: Scheduler,
        @param:Named("mainScheduler")
        override val mainScheduler: Scheduler) : SystemBetslipPresenter() {

    override val gameRuleObject: Observable<Pair<GameRule, GameRule>>
        get() = gameDataProvider.getGameRulesForGame("LOTTO")

    override val tipType: String
        get() = "lotto"

    override fun addQuickTip() {
        // The tip comes from LottoSystemTipPickerPresenter.generateRandomTip for the current
        // system, so the betslip and the picker draw random tips the same way.
        val tip = LottoSystemTipPickerPresenter.generateRandomTip(system)

        // With a null betslip, the drawn tip is dropped and no retry happens.
        betslip?.let {
            // Retries until the drawn system tip equals none of the betslip's tips.
            if (it.tips.none { t -> t == tip }) {
                addTip(tip)
            } else {
                addQuickTip()
            }
        }
    }

    override fun generateTipList(): Map<String, List<BetslipTipItemModel<SystemTip>>> {
        val tipList = mutableListOf<BetslipTipItemModel<SystemTip>>()
        val tipData = LinkedHashMap<String, List<BetslipTipItemModel<SystemTip>>>()

        // A null betslip yields an empty map; otherwise there is a single section keyed by the
        // tips title.
        betslip?.let {
            // Unlike the normal betslip, these items carry no favourite flag and no index.
            for (i in 0 until it.tips.size) {
                tipList.add(BetslipTipItemModel(BetslipTipItemModel.LOTTO_SYSTEM_TYPE, it.tips[i]))
            }

            tipData[resourceModel.getString(R.string.tipoverview_tips)] = tipList
        }

        return tipData
    }

    override fun playBetslip() {
        // Precondition: the slip holds at least one tip, because tips[0] is read.
        betslip?.let {
            view?.showLoadingIndicator(true)

            // Only the first tip is sent, with the draws, jokers and the LottoPlus choice.
            gcpModel
                    .playLottoSystem(it.drawParticipationCount, it.jokerParticipationCount, it.lottoPlusEnabled, it.tips[0])
                    .subscribeOn(ioScheduler).observeOn(mainScheduler)
                    .subscribe({
                        // On success, the text shown is that of the first popup message when
                        // safeLet returns one, and "Undefined" otherwise. Errors go to
                        // onPlayBetslipError, the handler the normal Lotto betslip also uses.
                        Timber.d("Success: " + it)

                        val text = Utility.safeLet(it.messages, it.messages?.popUpMessages, it.messages?.popUpMessages?.firstOrNull()) { _, _, msg -> msg.text }

                        view?.showLoadingIndicator(false)
                        view?.showPlayBetslipSuccess(text ?: "Undefined")
                    }, this::onPlayBetslipError)
        }
    }
}
