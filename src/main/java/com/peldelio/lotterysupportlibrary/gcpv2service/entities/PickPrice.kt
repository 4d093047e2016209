package com.peldelio.lotterysupportlibrary.gcpv2service.entities

/**
 * One price entry for a game name and draw, with whole-number draw and price.
 */
data class PickPrice(
    val gameName: String,
    val draw: Int,
    val price: Int,
)
