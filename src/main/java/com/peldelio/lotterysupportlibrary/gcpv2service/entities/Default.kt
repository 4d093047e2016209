/*
 * Immutable value grouping integer pick, draw and joker settings with two lists of allowed bet
 * counts, compared field by field.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

data class Default(
    val picks: Int,
    val maxDraws: Int,
    val jokerPicks: Int,
    val maxJokerPicks: Int,
    val draws: Int,
    val possibleNumbersOfBets: List<Int>,
    val possibleNumberOfQuickBets: List<Int>
)
