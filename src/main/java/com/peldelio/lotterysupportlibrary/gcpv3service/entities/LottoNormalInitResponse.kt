/*
 * Immutable lotto init response that, unlike GCPInitResponse, takes a list of pick prices.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

@Suppress("unused")
data class LottoNormalInitResponse(
    val messages: Messages?,
    val draw: DrawInfo,
    val pickPrices: List<PickPrices>,
    val defaultValues: DefaultValues
)
