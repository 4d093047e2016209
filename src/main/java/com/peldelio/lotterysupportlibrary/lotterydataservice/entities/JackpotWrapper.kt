/*
 * Binds the JSON key Jackpot to a list of jackpots, which may be null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class JackpotWrapper(@JsonProperty("Jackpot") val jackpots: List<Jackpot>?)
