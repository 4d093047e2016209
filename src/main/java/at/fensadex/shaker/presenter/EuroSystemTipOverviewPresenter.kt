/*
 * Gives the shared system tip overview presenter the EuroMillions game rules, along with its
 * injected io and main schedulers. All other overview behaviour comes from the base class.
 */
package at.fensadex.shaker.presenter

import com.peldelio.lotterysupportlibrary.common.GameRule
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair

class EuroSystemTipOverviewPresenter @Inject
constructor(
        @param:Named("ioScheduler")
        override val ioScheduler: Scheduler,
        @param:Named("mainScheduler")
        override val mainScheduler: Scheduler) : SystemTipOverviewPresenter() {

    override val gameRuleObject: Observable<Pair<GameRule, GameRule>> get() {
        return gameDataProvider.getGameRulesForGame("EUROMILLIONS")
    }
}
