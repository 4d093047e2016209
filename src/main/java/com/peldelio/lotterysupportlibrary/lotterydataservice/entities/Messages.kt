/*
 * Groups info and error messages, each in a MessageWraper; either group may be absent.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Messages(
    @param:JsonProperty("InfoMessages")
    val infoMessages: MessageWraper?,

    @param:JsonProperty("ErrorMessages")
    val errorMessages: MessageWraper?
)
