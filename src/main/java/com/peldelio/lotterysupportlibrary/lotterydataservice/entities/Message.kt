/*
 * Holds one service message; a null or missing description, type or key makes construction fail,
 * since those parameters are non-null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Message(
    @param:JsonProperty("description")
    val description: String,

    @param:JsonProperty("inputName")
    val inputName: String?,

    @param:JsonProperty("type")
    val type: String,

    @param:JsonProperty("key")
    val key: String,

    @param:JsonProperty("messageId")
    val messageId: Int?
)
