/*
 * Value pairing two integer counts, numbers and stars, compared by value.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

data class GameSystem(
    val numbers: Int,
    val stars: Int
)
