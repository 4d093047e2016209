/*
 * Aggregates an init reply: nullable messages and user name, non-null draw times, Default
 * settings, DrawInfo, pick prices and joker rounds; the draw times here and in DrawInfo are
 * independent fields that nothing keeps equal.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

import org.joda.time.DateTime

data class LotteryInitEuromillionResponse(
    val messages: Messages?,
    val userName: String?,
    val drawClosingTime: DateTime,
    val drawOpeningTime: DateTime,
    val default: Default,
    val drawInfo: DrawInfo,
    val pickPrices: List<PickPrice>,
    val jokerRounds: Int
)
