package at.fensadex.shaker.presenter

import com.peldelio.lotterysupportlibrary.common.GameRule
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair

/**
 * Supplies the injected schedulers and the EUROMILLIONS game rules; all other behaviour comes from
 * SystemTipOverviewPresenter.
 */
class EuroSystemTipOverviewPresenter @Inject
constructor(
        @param:Named("ioScheduler")
        private val ioScheduler: Scheduler,
        @param:Named("mainScheduler")
        private val mainScheduler: Scheduler) : SystemTipOverviewPresenter() {

    override fun getIoScheduler(): Scheduler {
        return ioScheduler
    }

    override fun getMainScheduler(): Scheduler {
        return mainScheduler
    }

    override fun getGameRuleObject(): Observable<Pair<GameRule, GameRule>> {
        return gameDataProvider.getGameRulesForGame("EUROMILLIONS")
    }
}
