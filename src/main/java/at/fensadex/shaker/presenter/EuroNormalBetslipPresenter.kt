/*
 * Euromillions form of the normal betslip presenter. It generates quick tips, groups tips into
 * titled sections for display, fetches the game rules and submits the betslip for play. It uses
 * the inherited betslip, view, resourceModel, gameDataProvider and gcpModel. Every action that
 * needs the betslip does nothing while it is null.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.contract.NormalBetslipContract
import at.fensadex.shaker.entity.Betslip
import at.fensadex.shaker.entity.BetslipTipItemModel
import at.fensadex.shaker.util.Utility
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair
import timber.log.Timber

class EuroNormalBetslipPresenter @Inject constructor(
        @param:Named("ioScheduler") override val ioScheduler: Scheduler,
        @param:Named("mainScheduler") override val mainScheduler: Scheduler
) : NormalBetslipPresenter<EuroNormalTip>() {

    /**
     * Each retry is a fresh call that draws a new random tip, until one differs from all tips
     * already on the betslip.
     */
    override fun addQuickTip() {
        val euromillionTip = QuickTipGenerator.generateRandomEuromillionTip()
        betslip?.let {
            // A tip identical to one already on the betslip is rerolled
            if (it.tips.any { tip -> tip == euromillionTip }) {
                // Favoured tips are not checked here, only it.tips.
                addQuickTip()
            } else {
                addTip(euromillionTip)
            }
        }
    }

    /**
     * Keys are localized section titles. mutableMapOf keeps insertion order, so the tips section
     * always comes before favourites. The tips section is added even when empty. The favourites
     * section is added only when it has entries. Indexes restart at 0 in each section, and the
     * boolean marks favourites, e.g. two tips and one favourite give indexes 0 and 1 under tips
     * and 0 under favourites.
     */
    override fun generateTipList(): Map<String, List<BetslipTipItemModel<EuroNormalTip>>> {
        val betslipMap = mutableMapOf<String, List<BetslipTipItemModel<EuroNormalTip>>>()

        betslip?.let {
            val tips = it.tips.mapIndexed { index, euromillionTip ->
                BetslipTipItemModel(
                        BetslipTipItemModel.EURO_NORMAL_TYPE, euromillionTip, false, index
                )
            }
            betslipMap[resourceModel.getString(R.string.tipoverview_tips)] = tips

            if (it.favoredTips.isNotEmpty()) {
                val favorites = it.favoredTips.mapIndexed { index, euromillionTip ->
                    BetslipTipItemModel(
                            BetslipTipItemModel.EURO_NORMAL_TYPE, euromillionTip, true, index
                    )
                }
                betslipMap[resourceModel.getString(R.string.tipoverview_favourites_title)] = favorites
            }
        }
        return betslipMap
    }


    /**
     * Each read asks the provider again, so callers get a new observable every time.
     */
    override val gameRuleObject: Observable<Pair<GameRule, GameRule>> get() {
        return gameDataProvider.getGameRulesForGame("EUROMILLIONS")
    }

    /**
     * Submits the draw and joker participation counts with the tips. On success, the text of the
     * first popup message is shown, falling back to "Undefined" when safeLet yields null. Failures
     * go to the inherited onPlayBetslipError.
     */
    override fun playBetslip() {
        betslip?.let { betslip ->
            view?.showLoadingIndicator(true)

            gcpModel.playEuromillion(betslip.drawParticipationCount, betslip.jokerParticipationCount, betslip.tips)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(Consumer {
                        Timber.d("Success: $it")

                        val information = Utility.safeLet(
                                it.messages,
                                (it.messages?.popUpMessages),
                                (it.messages?.popUpMessages?.firstOrNull())
                        ) { _, _, popupMessage ->
                            popupMessage.text
                        }

                        view?.showLoadingIndicator(false)
                        view?.showPlayBetslipSuccess(information ?: "Undefined")
                    }, Consumer {
                        onPlayBetslipError(it)
                    })
        }
    }

    /**
     * Fixed identifier for this game's tips, used wherever the base class reads tipType.
     */
    override val tipType: String get() {
        return "euromillionen"
    }
}
