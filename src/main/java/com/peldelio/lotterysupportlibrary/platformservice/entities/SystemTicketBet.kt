/*
 * Data class of lucky numbers, power numbers and a system id, and equality compares all three.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class SystemTicketBet(
        val luckyNumbers: List<Int>,
        val powerNumbers: List<Int>,
        val systemId: String
)
