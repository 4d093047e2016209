/*
 * Holds the winner list found under a jackpot's Winner key.
 */
package com.peldelio.lotterysupportlibrary.casino.entities

import com.fasterxml.jackson.annotation.JsonProperty

class WinnerWrapper(@JsonProperty("Winner") val winners: List<Winner>)
