/*
 * Declares how the app fetches a game's rules and submits tips, with each result delivered through
 * an RxJava Observable or Single.
 */
package at.fensadex.shaker.model

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.EuromillionMoveResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.GCPMoveResponse

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Game rules and moves for Lotto (GCP3) and Euromillions (GCP2). game is "LOTTO" or
 * "EUROMILLIONS", subGame is "Normal" or "System".
 */
interface GCPModel
{
    fun getGameRuleForGame(game: String, subGame: String): Observable<GameRule>

    // Normal and system plays are separate calls: a normal play takes a list of tips, a system
    // play exactly one SystemTip, and both share the draw, joker and Lotto Plus options.
    fun playLotto(drawCount: Int, jokerCount: Int, lottoPlus: Boolean, lottoTips: List<LottoNormalTip>): Single<GCPMoveResponse>
    fun playLottoSystem(drawCount: Int, jokerCount: Int, lottoPlus: Boolean, systemTip: SystemTip): Single<GCPMoveResponse>

    // The Euromillions calls have no lottoPlus flag and answer with EuromillionMoveResponse
    // instead of GCPMoveResponse.
    fun playEuromillion(drawCount: Int, jokerCount: Int, euromillionTips: List<EuroNormalTip>): Single<EuromillionMoveResponse>
    fun playEuromillionSystem(drawCount: Int, jokerCount: Int, systemTip: SystemTip): Single<EuromillionMoveResponse>
}
