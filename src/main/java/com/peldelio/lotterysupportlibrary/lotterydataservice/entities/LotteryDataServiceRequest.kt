package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

/**
 * Visible only within this module, and appId overrides the member declared by RestRequest.
 */
internal data class LotteryDataServiceRequest(
    override val appId: String,
    val numberOfDraws: Int,
    val requestedGames: List<String>?
) : RestRequest()
