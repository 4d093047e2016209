package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

/**
 * Public, since LotteryDataService.getGamesData takes it and the app builds it; appId overrides
 * the member declared by RestRequest.
 */
data class LotteryDataServiceRequest(
    override val appId: String,
    val numberOfDraws: Int,
    val requestedGames: List<String>?
) : RestRequest()
