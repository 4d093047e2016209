/*
 * Immutable record pairing a draw number with its Joda-Time opening and closing instants.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

import org.joda.time.DateTime

data class DrawInfo(
    val drawNumber: Int,
    val drawClosingTime: DateTime,
    val drawOpeningTime: DateTime
)
