/*
 * Holds one number value as a string, with a type and an optional position.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Number(
    @param:JsonProperty("value")
    val value: String,

    @param:JsonProperty("type")
    val type: String,

    @param:JsonProperty("position")
    val position: Int?
)
