/*
 * List of recent winners read from the JSON key LiveWin.
 */
package com.peldelio.lotterysupportlibrary.casino.entities

import com.fasterxml.jackson.annotation.JsonProperty

class LiveWinnings(@JsonProperty("LiveWin") val winners: List<Winner>)
