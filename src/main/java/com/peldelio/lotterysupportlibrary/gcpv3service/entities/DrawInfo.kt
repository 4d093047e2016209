/*
 * Holds one draw's date, opening and closing times, with the number defaulting to 0 and the name
 * to null.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import org.joda.time.DateTime

data class DrawInfo(
        val drawDate: DateTime,
        val drawOpeningTime: DateTime,
        val drawClosingTime: DateTime,
        val drawNumber: Int = 0,
        val drawName: String? = null
)
