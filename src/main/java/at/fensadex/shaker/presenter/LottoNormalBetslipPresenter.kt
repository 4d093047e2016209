/*
 * Lotto presenter for the normal betslip, built on NormalBetslipPresenter. It supplies the LOTTO
 * game rules and the tip type, adds random quick tips that match none already on the slip, groups
 * the slip into titled sections for the view, and submits it through the GCP model. Each of these
 * steps does nothing when betslip is null. Network work is subscribed on the io scheduler and
 * results are observed on the main scheduler; both schedulers are injected by name.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.entity.BetslipTipItemModel
import at.fensadex.shaker.util.Utility
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair
import timber.log.Timber

class LottoNormalBetslipPresenter @Inject constructor(
        @param:Named("ioScheduler") override val ioScheduler: Scheduler,
        @param:Named("mainScheduler") override val mainScheduler: Scheduler
) : NormalBetslipPresenter<LottoNormalTip>() {

    override val gameRuleObject: Observable<Pair<GameRule, GameRule>>
        get() = gameDataProvider.getGameRulesForGame("LOTTO")

    override val tipType: String
        get() = "lotto"

    /**
     * With a null betslip, a tip is drawn but neither compared nor added. The comparison uses ==,
     * that is LottoNormalTip's equals.
     */
    override fun addQuickTip() {
        val lottoTip = QuickTipGenerator.generateRandomLottoTip()
        // Only the regular tips are compared; the reroll repeats until the new tip differs from
        // every tip on the slip.
        betslip?.let {
            if (it.tips.any { tip -> tip == lottoTip }) {
                addQuickTip()
            } else {
                addTip(lottoTip)
            }
        }
    }

    override fun generateTipList(): Map<String, List<BetslipTipItemModel<LottoNormalTip>>> {
        // mutableMapOf keeps insertion order, so the tips section always comes before the
        // favourites section.
        val betslipMap = mutableMapOf<String, List<BetslipTipItemModel<LottoNormalTip>>>()

        // Same sections as the Euromillions betslip: the tips always, the favourites only when
        // there are some, each with indices from zero.
        betslip?.let {
            // The third argument is false here and true for favoured tips. The last argument is
            // the tip's position within its own section.
            val tips = it.tips.mapIndexed { index, lottoTip ->
                BetslipTipItemModel(
                        BetslipTipItemModel.LOTTO_NORMAL_TYPE, lottoTip, false, index
                )
            }
            betslipMap[resourceModel.getString(R.string.tipoverview_tips)] = tips

            if (it.favoredTips.isNotEmpty()) {
                val favorites = it.favoredTips.mapIndexed { index, lottoTip ->
                    BetslipTipItemModel(
                            BetslipTipItemModel.LOTTO_NORMAL_TYPE, lottoTip, true, index
                    )
                }
                betslipMap[resourceModel.getString(R.string.tipoverview_favourites_title)] = favorites
            }
        }
        return betslipMap
    }

    /**
     * With no betslip, no loading indicator is shown and nothing is sent.
     */
    override fun playBetslip() {
        betslip?.let { betslip ->
            view?.showLoadingIndicator(true)

            // Lotto also sends the LottoPlus choice, which Euromillions has not.
            gcpModel.playLotto(betslip.drawParticipationCount, betslip.jokerParticipationCount, betslip.lottoPlusEnabled, betslip.tips)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(Consumer {
                        // The text shown is that of the first popup message when safeLet returns
                        // one. An empty popup list gives null from firstOrNull, so "Undefined" is
                        // shown.
                        Timber.d("Success: $it")

                        val information = Utility.safeLet(
                                it.messages,
                                (it.messages?.popUpMessages),
                                (it.messages?.popUpMessages?.firstOrNull())
                        ) { _, _, popupMessage ->
                            popupMessage.text
                        }

                        // The indicator is hidden here only on success. Failures go to
                        // onPlayBetslipError.
                        view?.showLoadingIndicator(false)
                        view?.showPlayBetslipSuccess(information ?: "Undefined")
                    }, Consumer {
                        onPlayBetslipError(it)
                    })
        }
    }
}
