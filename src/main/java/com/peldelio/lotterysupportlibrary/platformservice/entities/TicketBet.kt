/*
 * One bet row: the picked numbers plus optional stars, which default to null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class TicketBet(
        val numbers: List<Int>,
        var stars: List<Int>? = null
)
