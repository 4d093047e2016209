/*
 * Turns eight kinds of lottery init response (Lotto and EuroMillions, normal and system play, from
 * the gcpv2, gcpv3 and platform services) into one GameRule shape. Each extension function
 * forwards its receiver to the getUnifiedGameRule overload for that type, and the overload copies
 * limits and defaults, maps game systems and turns cent prices into Double units. The three price
 * lists keep response order, one entry per draw, which matches the per-draw lists that
 * GCPPriceHelper.price walks. No overload ever returns null: when data is missing, the call throws
 * instead, from first or from draws[0].
 */
package com.peldelio.lotterysupportlibrary.util.gcp

import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.LotteryInitEuromillionResponse
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.LotteryInitEuromillionSystemResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoNormalInitResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse
import com.peldelio.lotterysupportlibrary.util.MathUtil
import kotlin.math.pow

/**
 * Every extractGameRule extension works the same way. The receiver's static type picks the
 * overload, so callers can write response.extractGameRule() without naming GameRuleUnifier.
 */
fun LottoNormalInitResponse.extractGameRule(): GameRule? {
    return GameRuleUnifier.getUnifiedGameRule(this)
}

fun LottoSystemInitResponse.extractGameRule(): GameRule? {
    return GameRuleUnifier.getUnifiedGameRule(this)
}

fun LotteryInitEuromillionResponse.extractGameRule(): GameRule? {
    return GameRuleUnifier.getUnifiedGameRule(this)
}

fun LotteryInitEuromillionSystemResponse.extractGameRule(): GameRule? {
    return GameRuleUnifier.getUnifiedGameRule(this)
}

fun PlatformLottoInitResponse.extractGameRule(): GameRule? {
    return GameRuleUnifier.getUnifiedGameRule(this)
}

fun PlatformLottoSystemInitResponse.extractGameRule(): GameRule? {
    return GameRuleUnifier.getUnifiedGameRule(this)
}

fun PlatformEuromillionInitResponse.extractGameRule(): GameRule? {
    return GameRuleUnifier.getUnifiedGameRule(this)
}

fun PlatformEuromillionSystemInitResponse.extractGameRule(): GameRule? {
    return GameRuleUnifier.getUnifiedGameRule(this)
}

/**
 * Holds no state. Each overload reads only its argument and builds a new GameRule, so calls can
 * come in any order.
 */
object GameRuleUnifier {

    /**
     * first throws NoSuchElementException when pickPrices has no "lotto" or no "joker" entry. A
     * missing "lottoplus" entry only gives an empty lottoPlusPrices list. A priceInCents of 120
     * becomes 1.2.
     */
    fun getUnifiedGameRule(response: LottoNormalInitResponse): GameRule? {
        return GameRule(
            game = "LOTTO",
            subGame = "Normal",
            maxPicksCount = response.defaultValues.maxTipsCount,
            maxDrawsCount = response.defaultValues.maxDrawsCount,
            initialDrawsCount = response.defaultValues.drawsCount,
            maxJokerCount = response.defaultValues.maxJokersCount,
            initialJokersCount = response.defaultValues.jokersCount,
            lottoPlusEnabled = response.defaultValues.playLottoPlus,
            picksCountOptions = response.defaultValues.tipsCountOptions,
            systems = listOf(),
            gamePrices = response.pickPrices.first { it.gameName == "lotto" }.prices.map { it.priceInCents.toDouble() / 100 },
            jokerPrices = response.pickPrices.first { it.gameName == "joker" }.prices.map { it.priceInCents.toDouble() / 100 },
            lottoPlusPrices = response.pickPrices.firstOrNull { it.gameName == "lottoplus" }?.prices?.map { it.priceInCents.toDouble() / 100 } ?: listOf(),
            currentDrawClosingDate = response.draw.drawClosingTime,
        )
    }

    /**
     * A system ticket holds a single tip, so maxPicksCount is fixed at 1 here. pickPrices needs
     * "lotto" and "joker" entries just as in the normal rule.
     */
    fun getUnifiedGameRule(response: LottoSystemInitResponse): GameRule? {
        // The gameSystems list is passed on unchanged. The gcpv2 EuroMillions system overload, by
        // contrast, computes each system's tip count.
        return GameRule(
            game = "LOTTO",
            subGame = "System",
            maxPicksCount = 1,
            maxDrawsCount = response.defaultValues.maxDrawsCount,
            initialDrawsCount = response.defaultValues.drawsCount,
            maxJokerCount = response.defaultValues.maxJokersCount,
            initialJokersCount = response.defaultValues.jokersCount,
            lottoPlusEnabled = response.defaultValues.playLottoPlus,
            picksCountOptions = response.defaultValues.tipsCountOptions,
            systems = response.gameSystems,
            gamePrices = response.pickPrices.first { it.gameName == "lotto" }.prices.map { it.priceInCents.toDouble() / 100 },
            jokerPrices = response.pickPrices.first { it.gameName == "joker" }.prices.map { it.priceInCents.toDouble() / 100 },
            lottoPlusPrices = response.pickPrices.firstOrNull { it.gameName == "lottoplus" }?.prices?.map { it.priceInCents.toDouble() / 100 } ?: listOf(),
            currentDrawClosingDate = response.draw.drawClosingTime,
        )
    }

    /**
     * Here each pickPrices entry carries one price, so the number of "euromillionen" entries sets
     * how many draws gamePrices can cover.
     */
    fun getUnifiedGameRule(response: LotteryInitEuromillionResponse): GameRule? {

        // Both lists are filled in a single pass over pickPrices, which is why they start as empty
        // mutable lists.
        val euroPrices: ArrayList<Double> = ArrayList()
        val jokerPrices: ArrayList<Double> = ArrayList()

        // Entries with any other gameName are dropped. Prices keep their relative order within
        // each game.
        response.pickPrices.filter {
            it.gameName == "euromillionen" || it.gameName == "joker"
        }.forEach {
            // After the filter, any entry that is not "euromillionen" must be "joker".
            if (it.gameName == "euromillionen") {
                // The price is in cents and is divided by 100, so 250 becomes 2.5.
                euroPrices.add(it.price.toDouble() / 100)
            } else {
                jokerPrices.add(it.price.toDouble() / 100)
            }
        }

        // maxPicksCount is the largest allowed quick-bet count, or 1 when that list is empty.
        // additionalJoker holds only when jokerRounds is exactly 2.
        return GameRule(
            game = "EUROMILLIONS",
            subGame = "Normal",
            maxPicksCount = response.default.possibleNumberOfQuickBets.maxOrNull() ?: 1,
            maxDrawsCount = response.default.maxDraws,
            initialDrawsCount = response.default.draws,
            maxJokerCount = response.default.maxJokerPicks,
            initialJokersCount = response.default.jokerPicks,
            lottoPlusEnabled = false,
            picksCountOptions = response.default.possibleNumberOfQuickBets,
            systems = listOf(),
            gamePrices = euroPrices,
            jokerPrices = jokerPrices,
            lottoPlusPrices = listOf(),
            currentDrawClosingDate = response.drawClosingTime,
            additionalJoker = response.jokerRounds == 2,
        )
    }

    /**
     * The price split is the same as in the normal EuroMillions overload. What differs is how the
     * systems list is built and a fixed maxPicksCount of 1.
     */
    fun getUnifiedGameRule(response: LotteryInitEuromillionSystemResponse): GameRule? {

        val euroPrices: ArrayList<Double> = ArrayList()
        val jokerPrices: ArrayList<Double> = ArrayList()

        response.pickPrices.filter {
            it.gameName == "euromillionen" || it.gameName == "joker"
        }.forEach {
            if (it.gameName == "euromillionen") {
                euroPrices.add(it.price.toDouble() / 100)
            } else {
                jokerPrices.add(it.price.toDouble() / 100)
            }
        }

        // Each system gets a tips value derived from its number and star counts. It is not read
        // from the response.
        val systems = response.gameSystems.map {
            // tips = C(numbers, 5) × C(stars, 2). With 6 numbers and 3 stars, combination(6,5) =
            // 720/120 = 6 and combination(3,2) = 6/2 = 3, so tips is 18. With fewer than 5
            // numbers, permutation multiplies by zero and tips becomes 0.
            val tips = MathUtil.combination(it.numbers, 5) * MathUtil.combination(it.stars, 2)
            // Only three arguments are passed, so no system id is given. The platform system
            // overloads pass an id.
            System(
                it.numbers,
                it.stars,
                tips
            )
        }

        // The system ticket holds one tip, yet picksCountOptions is still copied from
        // possibleNumberOfQuickBets. additionalJoker holds only when jokerRounds is exactly 2.
        return GameRule(
            game = "EUROMILLIONS",
            subGame = "System",
            maxPicksCount = 1,
            maxDrawsCount = response.default.maxDraws,
            initialDrawsCount = response.default.draws,
            maxJokerCount = response.default.maxJokerPicks,
            initialJokersCount = response.default.jokerPicks,
            lottoPlusEnabled = false,
            picksCountOptions = response.default.possibleNumberOfQuickBets,
            systems = systems,
            gamePrices = euroPrices,
            jokerPrices = jokerPrices,
            lottoPlusPrices = listOf(),
            currentDrawClosingDate = response.drawClosingTime,
            additionalJoker = response.jokerRounds == 2,
        )
    }

    /**
     * initialDrawsCount is always 1 here. currentDrawClosingDate is read from draws[0], so an empty draws list
     * throws IndexOutOfBoundsException. Prices are cents times 10^-2 in floating point, e.g. 120
     * becomes about 1.2.
     */
    fun getUnifiedGameRule(response: PlatformLottoInitResponse): GameRule? {
        // The draws, jokerDraws and lottoPlusDraws lists are mapped separately. Their lengths may
        // differ, and GCPPriceHelper.price returns null when a list has fewer entries than the
        // requested draws.
        return GameRule(
            game = "LOTTO",
            subGame = "Normal",
            maxPicksCount = response.defaultValues.maxTipsCount,
            maxDrawsCount = response.defaultValues.maxDrawsCount,
            initialDrawsCount = 1,
            maxJokerCount = response.defaultValues.maxJokersCount,
            initialJokersCount = response.defaultValues.jokersCount,
            lottoPlusEnabled = response.defaultValues.playLottoPlus,
            picksCountOptions = response.defaultValues.tipsCountOptions,
            systems = listOf(),
            gamePrices = response.draws.map { it.priceInCents * 10.0.pow(-2) },
            jokerPrices = response.jokerDraws.map { it.priceInCents * 10.0.pow(-2) },
            lottoPlusPrices = response.lottoPlusDraws.map { it.priceInCents * 10.0.pow(-2) },
            currentDrawClosingDate = response.draws[0].payinEndTime,
        )
    }

    /**
     * System play offers no quick-bet counts, so picksCountOptions is empty. The first
     * draw's payinEndTime sets the deadline, which needs draws to be non-empty.
     */
    fun getUnifiedGameRule(response: PlatformLottoSystemInitResponse): GameRule? {
        // Unlike the gcpv3 system overload, maxPicksCount comes from maxTipsCount here and is not
        // fixed at 1.
        return GameRule(
            game = "LOTTO",
            subGame = "System",
            maxPicksCount = response.defaultValues.maxTipsCount,
            maxDrawsCount = response.defaultValues.maxDrawsCount,
            initialDrawsCount = 1,
            maxJokerCount = response.defaultValues.maxJokersCount,
            initialJokersCount = response.defaultValues.jokersCount,
            lottoPlusEnabled = response.defaultValues.playLottoPlus,
            picksCountOptions = listOf(),
            systems = response.lottoGameSystems.map {
                // Arguments are positional: powerNumbersCount, luckyNumbersCount, the response's
                // own tipsCount, then id. No tip count is computed.
                System(
                    it.powerNumbersCount,
                    it.luckyNumbersCount,
                    it.tipsCount,
                    it.id,
                )
            },
            gamePrices = response.draws.map { it.priceInCents * 10.0.pow(-2) },
            jokerPrices = response.jokerDraws.map { it.priceInCents * 10.0.pow(-2) },
            lottoPlusPrices = response.lottoPlusDraws.map { it.priceInCents * 10.0.pow(-2) },
            currentDrawClosingDate = response.draws[0].payinEndTime,
        )
    }

    /**
     * EuroMillions has no LottoPlus, so lottoPlusPrices is always empty. additionalJoker holds only when
     * jokerDrawsCount is exactly 2.
     */
    fun getUnifiedGameRule(response: PlatformEuromillionInitResponse): GameRule? {
        // picksCountOptions comes from tipsCountOptions here, while the EuroMillions system
        // variant leaves it empty. Prices use the same cents × 10^-2 step as the Lotto overloads.
        return GameRule(
            game = "EUROMILLIONS",
            subGame = "Normal",
            maxPicksCount = response.defaultValues.maxTipsCount,
            maxDrawsCount = response.defaultValues.maxDrawsCount,
            initialDrawsCount = 1,
            maxJokerCount = response.defaultValues.maxJokersCount,
            initialJokersCount = response.defaultValues.jokersCount,
            lottoPlusEnabled = response.defaultValues.playLottoPlus,
            picksCountOptions = response.defaultValues.tipsCountOptions,
            systems = listOf(),
            gamePrices = response.draws.map { it.priceInCents * 10.0.pow(-2) },
            jokerPrices = response.jokerDraws.map { it.priceInCents * 10.0.pow(-2) },
            lottoPlusPrices = listOf(),
            currentDrawClosingDate = response.draws[0].payinEndTime,
            additionalJoker = response.jokerDrawsCount == 2,
        )
    }

    /**
     * Follows the platform EuroMillions normal overload but maps euromillionGameSystems. draws
     * must be non-empty, because the deadline is read from draws[0].
     */
    fun getUnifiedGameRule(response: PlatformEuromillionSystemInitResponse): GameRule? {
        // Both lottoPlusPrices and picksCountOptions are empty here. additionalJoker is true only
        // when jokerDrawsCount equals 2.
        return GameRule(
            game = "EUROMILLIONS",
            subGame = "System",
            maxPicksCount = response.defaultValues.maxTipsCount,
            maxDrawsCount = response.defaultValues.maxDrawsCount,
            initialDrawsCount = 1,
            maxJokerCount = response.defaultValues.maxJokersCount,
            initialJokersCount = response.defaultValues.jokersCount,
            lottoPlusEnabled = response.defaultValues.playLottoPlus,
            picksCountOptions = listOf(),
            systems = response.euromillionGameSystems.map {
                // Arguments are positional: numbersCount, starsCount, tipsCount and id, all read
                // from the response. The gcpv2 overload uses MathUtil to compute tips instead.
                System(
                    it.numbersCount,
                    it.starsCount,
                    it.tipsCount,
                    it.id,
                )
            },
            gamePrices = response.draws.map { it.priceInCents * 10.0.pow(-2) },
            jokerPrices = response.jokerDraws.map { it.priceInCents * 10.0.pow(-2) },
            lottoPlusPrices = listOf(),
            currentDrawClosingDate = response.draws[0].payinEndTime,
            additionalJoker = response.jokerDrawsCount == 2,
        )
    }
}
