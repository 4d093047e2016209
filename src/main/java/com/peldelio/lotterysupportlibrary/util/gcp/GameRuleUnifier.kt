package com.peldelio.lotterysupportlibrary.util.gcp

import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.LotteryInitEuromillionResponse
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.LotteryInitEuromillionSystemResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoNormalInitResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse

/**
 * Each extension hands its receiver to the getUnifiedGameRule overload for that type and passes a
 * null result through unchanged. Callers holding any of these init responses get the same GameRule
 * shape.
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

/**
 * The overload is picked from the receiver's static type at compile time. Each response type needs
 * its own extension here and its own overload in GameRuleUnifier.
 */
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
