/*
 * Builds lottery game requests and reads game rules through two remote service layers: one for
 * Lotto and one for Euromillions. getGameRuleForGame sends a (game, subGame) pair to one of four
 * init calls and extracts a GameRule from the reply. Each play method follows the same path. It
 * turns the tips into XML with a writer, logs it, and sends it with the current session token. It
 * then refreshes customer data on each reply and turns the first pop-up message into an error,
 * unless the message marks the ticket as submitted. The result is finally wrapped as a Single.
 */
package at.fensadex.shaker.model

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.exception.DrawNotActiveException
import at.fensadex.shaker.exception.LotteryException
import at.fensadex.shaker.util.Utility

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2Service
import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2Writer
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.EuromillionMoveResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3Service
import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3Writer
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.GCPMoveResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoTip
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator
import com.peldelio.lotterysupportlibrary.util.gcp.extractGameRule

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Injected as one shared instance. The play methods read the session token from
 * LottoShakerApplication.sessionData at call time, not at construction.
 */
@Singleton
class GCPModelImpl @Inject constructor(private val gcp2Service: GCP2Service,
                                       private val gcp3Service: GCP3Service,
                                       private val userModel: UserModel): GCPModel {

    /**
     * The routing uses Pair equality, so matching is exact and case-sensitive. For example,
     * ("LOTTO", "system") matches no branch and falls through to the empty Observable.
     */
    override fun getGameRuleForGame(game: String, subGame: String): Observable<GameRule> {
        val pair = Pair(
                game,
                subGame)

        return if (pair == Pair(
                "LOTTO",
                "Normal")) {
            // Each init emission maps straight to its extracted rule. Unlike the System branch,
            // this branch does not inspect pop-up messages.
            gcp3Service.initLotto().flatMap { Observable.just(it.extractGameRule()) }
        }
        else if (pair == Pair(
                        "LOTTO",
                        "System")) {
            // Only this branch looks at the init response's messages before extracting the rule.
            gcp3Service.initLottoSystem().flatMap { gcpMoveResponse ->

                var observable: Observable<GameRule>? = null


                // exceptionData holds the key and text of the first pop-up only, and is null when
                // the list is empty or safeLet yields null. Any later pop-ups are ignored.
                val exceptionData: Pair<String, String?>? = Utility.safeLet(gcpMoveResponse.messages, gcpMoveResponse.messages?.popUpMessages) { _, popUpMessages ->

                    if (popUpMessages.isNotEmpty()) {
                        Pair(popUpMessages[0].key, popUpMessages[0].text)
                    } else {
                        null
                    }
                }

                Timber.d(exceptionData.toString())

                when  {
                    exceptionData != null -> {

                        // Only the draw-not-active key becomes an error. Any other key leaves
                        // observable null, so a pop-up with an unrelated key is ignored and the
                        // rule is still returned.
                        observable = when (exceptionData.first) {
                            "GCP_LOTTERY_DRAW_NOT_ACTIVE_WITH_PARAMS" -> {
                                Observable.error(DrawNotActiveException(exceptionData.first, exceptionData.second))
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    else -> observable = null
                }

                // This fallback covers both "no pop-up" and "unrecognised key", giving the normal
                // rule extraction.
                if (observable == null) {
                    observable = Observable.just(gcpMoveResponse.extractGameRule())
                }

                // The flatMap result is the draw-not-active error, else the rule extracted from
                // the init response.
                observable
            }
        }
        else if (pair == Pair(
                        "EUROMILLIONS",
                        "Normal")) {
            // Euromillions rules come from gcp2Service, with no message check in either variant.
            gcp2Service.initEuromillions().flatMap { Observable.just(it.extractGameRule()) }
        }
        else if (pair == Pair(
                        "EUROMILLIONS",
                        "System")) {
            gcp2Service.initEuromillionsSystem().flatMap { Observable.just(it.extractGameRule()) }
        }
        else {
            // An unknown pair completes without emitting, so subscribers receive no rule and no
            // error.
            Observable.empty()
        }
    }

    /**
     * Submits normal Lotto tips. Every tip shares the same draw count, joker and Lotto Plus
     * settings.
     */
    override fun playLotto(drawCount: Int,
                           jokerCount: Int,
                           lottoPlus: Boolean,
                           lottoTips: List<LottoNormalTip>): Single<GCPMoveResponse> {

        // The v3 writer expects its own LottoTip type, so each tip's numbers are copied into one.
        val lottoTipsV3 = lottoTips.map { LottoTip(it.tips) }

        // jokerActive is derived from the count. For example, jokerCount 0 sends inactive and asks
        // the generator for zero jokers, while 2 sends active with two random joker tips.
        val xmlText = GCP3Writer
                .generateLottoNormalMoveXML(drawsCount = drawCount,
                                            lottoPlusActive = lottoPlus,
                                            jokerActive = jokerCount > 0,
                                            jokers = QuickTipGenerator.generateRandomJokerTips(jokerCount = jokerCount),
                                            lottoTips = lottoTipsV3)

        Timber.d(xmlText)

        // Without session data, an empty token is sent. doOnNext runs before the message check, so
        // customer data is refreshed even for replies that later become errors.
        return gcp3Service.lottoNormalMove(xml = xmlText, sessionToken = LottoShakerApplication.sessionData?.sessionToken?: "")
                .doOnNext { userModel.updateCustomerData() }
                .flatMap {

                    // When the first pop-up has no text, a fixed German fallback message is used,
                    // so the LotteryException always carries a text.
                    val exceptionData = Utility.safeLet(it.messages, it.messages?.popUpMessages) { _, popUpMessages ->

                        if (popUpMessages.isNotEmpty()) {
                            Pair(popUpMessages[0].key, popUpMessages[0].text?: "Ein technischer Fehler ist aufgetreten. Bitte probieren Sie es später nochmals.")
                        } else {
                            null
                        }
                    }

                    Timber.d(exceptionData.toString())

                    when {
                        // The submitted-ticket key counts as success and passes the response on.
                        // Any other pop-up key fails the stream, and no pop-up means success.
                        exceptionData != null && exceptionData.first != "GCP_LOTTERY_TICKET_SUBMITTED" -> Observable.error(LotteryException(exceptionData.first, exceptionData.second))
                        else -> Observable.just(it)
                    }
                }
                .let { Single.fromObservable(it) }
    }

    /**
     * Same pipeline as playLotto, but one system tip goes to the writer unchanged.
     */
    override fun playLottoSystem(drawCount: Int,
                                 jokerCount: Int,
                                 lottoPlus: Boolean,
                                 systemTip: SystemTip): Single<GCPMoveResponse> {

        val xmlText = GCP3Writer
                .generateLottoSystemMoveXML(drawsCount = drawCount,
                                            lottoPlusActive = lottoPlus,
                                            jokerActive = jokerCount > 0,
                                            jokers = QuickTipGenerator.generateRandomJokerTips(jokerCount = jokerCount),
                                            systemTip = systemTip)

        Timber.d(xmlText)

        // Refreshes customer data and applies the submitted-ticket rule exactly as playLotto does.
        return gcp3Service.lottoSystemMove(xml = xmlText, sessionToken = LottoShakerApplication.sessionData?.sessionToken?: "")
                .doOnNext { userModel.updateCustomerData() }
                .flatMap {

                    // Takes the first pop-up's key, or the German fallback text when the pop-up's
                    // own text is null.
                    val exceptionData = Utility.safeLet(it.messages, it.messages?.popUpMessages) { _, popUpMessages ->

                        if (popUpMessages.isNotEmpty()) {
                            Pair(popUpMessages[0].key, popUpMessages[0].text?: "Ein technischer Fehler ist aufgetreten. Bitte probieren Sie es später nochmals.")
                        } else {
                            null
                        }
                    }

                    Timber.d(exceptionData.toString())

                    when {
                        // Any pop-up other than the submitted-ticket key becomes a
                        // LotteryException.
                        exceptionData != null && exceptionData.first != "GCP_LOTTERY_TICKET_SUBMITTED" -> Observable.error(LotteryException(exceptionData.first, exceptionData.second))
                        else -> Observable.just(it)
                    }

                }
                .let { Single.fromObservable(it) }
    }

    /**
     * Euromillions normal play has no Lotto Plus option and goes through gcp2Service.
     */
    override fun playEuromillion(drawCount: Int,
                                 jokerCount: Int,
                                 euromillionTips: List<EuroNormalTip>): Single<EuromillionMoveResponse> {

        // Each normal tip is expressed as a SystemTip, with the main numbers in the first section
        // and the stars in the second.
        val euromillionsSubtips = euromillionTips.map { SystemTip(firstSectionsNumbers = it.tips, secondSectionsNumbers = it.stars) }

        // This writer takes no jokerActive flag, only the generated joker list, so zero jokers
        // means an empty list.
        val xmlText = GCP2Writer
                .generateEuromillionNormalMoveXML(drawsCount = drawCount,
                                                  jokers = QuickTipGenerator.generateRandomJokerTips(jokerCount = jokerCount),
                                                  tips = euromillionsSubtips)

        Timber.d(xmlText)

        // Uses the same token fallback and customer refresh as the Lotto methods.
        return gcp2Service.euromillionNormalMove(xml = xmlText, sessionToken = LottoShakerApplication.sessionData?.sessionToken?: "")
                .doOnNext { userModel.updateCustomerData() }
                .flatMap {

                    // Uses the first pop-up only and the same fallback text.
                    val exceptionData = Utility.safeLet(it.messages, it.messages?.popUpMessages) { _, popUpMessages ->

                        if (popUpMessages.isNotEmpty()) {
                            Pair(popUpMessages[0].key, popUpMessages[0].text?: "Ein technischer Fehler ist aufgetreten. Bitte probieren Sie es später nochmals.")
                        } else {
                            null
                        }
                    }

                    Timber.d(exceptionData.toString())

                    when {
                        // The response is kept only if there is no pop-up or if its key is the
                        // submitted-ticket key.
                        exceptionData != null && exceptionData.first != "GCP_LOTTERY_TICKET_SUBMITTED" -> Observable.error(LotteryException(exceptionData.first, exceptionData.second))
                        else -> Observable.just(it)
                    }
                }
                .let { Single.fromObservable(it) }
    }

    /**
     * System variant of Euromillions play; the caller's SystemTip already holds both number
     * sections.
     */
    override fun playEuromillionSystem(drawCount: Int,
                                       jokerCount: Int,
                                       systemTip: SystemTip): Single<EuromillionMoveResponse> {

        val xmlText = GCP2Writer
                .generateEuromillionSystemMoveXML(drawsCount = drawCount,
                        jokers = QuickTipGenerator.generateRandomJokerTips(jokerCount = jokerCount),
                        systemTip = systemTip)

        Timber.d(xmlText)

        // After sending, customer data is refreshed and any pop-up other than the submitted-ticket
        // key becomes an error, as in the other play methods.
        return gcp2Service.euromillionSystemMove(xml = xmlText, sessionToken = LottoShakerApplication.sessionData?.sessionToken?: "")
                .doOnNext { userModel.updateCustomerData() }
                .flatMap {

                    val exceptionData = Utility.safeLet(it.messages, it.messages?.popUpMessages) { _, popUpMessages ->

                        if (popUpMessages.isNotEmpty()) {
                            Pair(popUpMessages[0].key, popUpMessages[0].text?: "Ein technischer Fehler ist aufgetreten. Bitte probieren Sie es später nochmals.")
                        } else {
                            null
                        }
                    }

                    Timber.d(exceptionData.toString())

                    when {
                        // Any other first pop-up key fails the Single with a LotteryException.
                        exceptionData != null && exceptionData.first != "GCP_LOTTERY_TICKET_SUBMITTED" -> Observable.error(LotteryException(exceptionData.first, exceptionData.second))
                        else -> Observable.just(it)
                    }

                }
                .let { Single.fromObservable(it) }
    }
}
