/*
 * Drives a EuroMillions system betslip on top of `SystemBetslipPresenter`. It adds random system
 * tips that are unique on the slip, and lists the slip's tips under one section for display. It
 * also sends the slip to be played: a loading indicator shows during the call, and the popup
 * message text from the response is passed to the view.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.entity.BetslipTipItemModel
import at.fensadex.shaker.entity.SystemBetslip
import at.fensadex.shaker.util.Utility
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair
import timber.log.Timber

class EuroSystemBetslipPresenter @Inject
constructor(
        @param:Named("ioScheduler")
        override val ioScheduler: Scheduler,
        @param:Named("mainScheduler")
        override val mainScheduler: Scheduler) : SystemBetslipPresenter() {

    public override fun addQuickTip() {
        // The random tip is generated for the system set on the current betslip.
        val tip = QuickTipGenerator.generateRandomEuroSystemTip((betslip as SystemBetslip<SystemTip>).system)

        betslip?.let {
            // A duplicate tip triggers another recursive attempt rather than being added.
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

        betslip?.let {
            // Every tip becomes one list item of the euro system type, all under one header, so a
            // null betslip yields an empty map.
            for (i in 0 until it.tips.size) {
                val infoModel = BetslipTipItemModel<SystemTip>(BetslipTipItemModel.EURO_SYSTEM_TYPE, it.tips[i])
                tipList.add(infoModel)
            }

            tipData.put(resourceModel.getString(R.string.tipoverview_tips), tipList)
        }

        return tipData
    }

    override val gameRuleObject: Observable<Pair<GameRule, GameRule>> get() {
        return gameDataProvider.getGameRulesForGame("EUROMILLIONS")
    }

    override val tipType: String get() {
        return "euromillionen"
    }

    override fun playBetslip() {
        betslip?.let {
            view?.showLoadingIndicator(true)

            gcpModel
                    .playEuromillionSystem(it.drawParticipationCount, it.jokerParticipationCount, it.tips[0])
                    .subscribeOn(ioScheduler).observeOn(mainScheduler)
                    .subscribe({
                        Timber.d("Success: " + it)

                        // The lambda takes the text of the first popup message, and "Undefined" is
                        // shown when no text results.
                        val text = Utility.safeLet(it.messages, it.messages?.popUpMessages, it.messages?.popUpMessages?.firstOrNull()) { _, _, msg -> msg.text }

                        view?.showLoadingIndicator(false)
                        view?.showPlayBetslipSuccess(text ?: "Undefined")
                    }, this::onPlayBetslipError)
        }
    }
}
