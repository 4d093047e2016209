/*
 * Serves lottery game data and game rules as streams that emit a cached copy from
 * SharedPreferences first, if one can be parsed, and then fresh data from the network. Each
 * network result is written back to preferences as JSON, so the next call has a cache to emit.
 * When there is no cache, callers get the network stream alone and its errors reach them;
 * otherwise cache and network are merged and a later exception is logged and swallowed. Game data
 * is also pushed into gamesSubject. Rule pairs for the games named "LOTTO" and "EUROMILLIONS" go
 * to their own BehaviorSubjects.
 */
package at.fensadex.shaker.model

import android.content.SharedPreferences

import at.fensadex.shaker.util.Utility

import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceRequest
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceResponse
import com.fasterxml.jackson.core.type.TypeReference

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class GamesDataProvider @Inject constructor(private val gcpModel: GCPModel, private val dataServiceModel: DataServiceModel,
                                            private val sharedPreferences: SharedPreferences)
{
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so this keeps the most
     * recent network response.
     */
    private var gamesSubject : BehaviorSubject<LotteryDataServiceResponse> = BehaviorSubject.create()
    private var gameRulesLottoSubject : BehaviorSubject<Pair<GameRule, GameRule>> = BehaviorSubject.create()
    private var gameRulesEuroSubject : BehaviorSubject<Pair<GameRule, GameRule>> = BehaviorSubject.create()

    fun getGamesData(request: LotteryDataServiceRequest): Observable<LotteryDataServiceResponse>
    {
        val networkGameData = dataServiceModel.getGamesData(request)
                .doOnNext { Timber.d("GameData from network received!") }
                .doOnNext { gamesSubject.onNext(it) }
                .doOnNext { sharedPreferences.edit().putString("gamedata", Utility.jsonSerialize(it)).commit() }

        var persistedGameData : LotteryDataServiceResponse? = null
        try {
            val persistedGameDataSerialized = sharedPreferences.getString("gamedata", null)
            persistedGameData = at.fensadex.shaker.util.Utility.getObjFromJson(LotteryDataServiceResponse::class.java, persistedGameDataSerialized)
        } catch (e: IllegalStateException) {
            // no usable cached data, fall back to network only
        }
        // With no parsable cache, the method returns the raw network stream, so a network failure
        // reaches the subscriber as an error.
        val persistedGameDataObservable = persistedGameData?.let { Observable.just(it) } ?: return networkGameData

        // A network error after the cached data ends the stream, as the cached data stands
        return Observable.mergeDelayError(arrayListOf(persistedGameDataObservable, networkGameData))
                .doOnError { Timber.d("Error: $it") }
                .onExceptionResumeNext(Observable.empty())
    }


    fun getGameRulesForGame(game: String): Observable<Pair<GameRule, GameRule>>
    {
        Timber.d("getGameRuleForGame: $game")
        // The key is lowercased, so "LOTTO" and "Lotto" share the cache key "gamerules_lotto".
        val gameRulesKey = "gamerules_${game.toLowerCase()}"

        // zip emits a pair only once both the "Normal" and "System" requests have produced a
        // value, pairing the first result of each.
        val networkGameRules = Observable.zip(gcpModel.getGameRuleForGame(game, "Normal"), gcpModel.getGameRuleForGame(game, "System"),
                BiFunction { normal: GameRule, system: GameRule -> Pair(normal, system) })
                .doOnNext { sharedPreferences.edit().putString(gameRulesKey, Utility.jsonSerialize(it)).commit() }

        var persistedGameData : Pair<GameRule, GameRule>? = null
        try {
            persistedGameData = Utility.getObjFromJson(object : TypeReference<Pair<GameRule, GameRule>>() {}, sharedPreferences.getString(gameRulesKey, null))
        } catch (e: IllegalStateException) {
            // no usable cached data, fall back to network only
        }

        // The subject routing matches the game name exactly and case-sensitively, so "Lotto" is
        // cached but pushed to no subject.
        val persistedGameDataObservable  = persistedGameData?.let {  Observable.just(it).doOnNext {
            when(game)
            {
                "LOTTO" -> gameRulesLottoSubject.onNext(it)
                "EUROMILLIONS" -> gameRulesEuroSubject.onNext(it)

            }
        } }
        when
        {
            // Without a cache, each network pair is routed to the matching subject instead.
            persistedGameDataObservable == null -> return networkGameRules.doOnNext {
                when(game)
                {
                    "LOTTO" -> gameRulesLottoSubject.onNext(it)
                    "EUROMILLIONS" -> gameRulesEuroSubject.onNext(it)
                }
            }
            else -> return  Observable.mergeDelayError(arrayListOf(persistedGameDataObservable, networkGameRules))
                    .doOnError { Timber.d("Error: $it") }
                    .onExceptionResumeNext(Observable.empty())
        }
    }
}
