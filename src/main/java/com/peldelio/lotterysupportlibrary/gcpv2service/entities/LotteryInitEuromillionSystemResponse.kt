/*
 * Immutable response for setting up a Euromillion system game, holding draw timing, pricing and
 * game-system data.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

import org.joda.time.DateTime

/**
 * Only messages and userName may be null; every other property must be present.
 */
data class LotteryInitEuromillionSystemResponse(
        val messages: Messages?,
        val userName: String?,
        val drawClosingTime: DateTime,
        val drawOpeningTime: DateTime,
        val default: Default,
        val drawInfo: DrawInfo,
        val pickPrices: List<PickPrice>,
        val jokerRounds: Int,
        val gameSystems: List<GameSystem>
)
