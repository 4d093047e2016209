/*
 * Models a lottery data service reply that Jackson builds through its constructor.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class LotteryDataServiceResponse(
    @param:JsonProperty("Games")
    val games: List<Games>?,

    @param:JsonProperty("version")
    override var version: String?,

    @param:JsonProperty("Messages")
    val messages: Messages?
) : RestResponse()
