/*
 * Holds integer home, guest and tie values, none nullable, read from same-named JSON keys.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Tendency(
    @param:JsonProperty("home")
    val home: Int,

    @param:JsonProperty("guest")
    val guest: Int,

    @param:JsonProperty("tie")
    val tie: Int
)
