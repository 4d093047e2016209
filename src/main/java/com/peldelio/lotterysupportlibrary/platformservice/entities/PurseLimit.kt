/*
 * Plain class pairing a limit type with limit and consumption values.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

class PurseLimit(
    val limitType: String,
    val limit: Long,
    val consumption: Long)
