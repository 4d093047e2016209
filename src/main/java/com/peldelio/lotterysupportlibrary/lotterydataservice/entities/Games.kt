/*
 * Binds a named game and its draws, which are read from the singular JSON key Draw and may be
 * null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Games(
    @JsonProperty("Draw")
    val draws: List<Draw>?,
    @JsonProperty("name")
    val name: String
)
