/*
 * Immutable reply bundling draw, pick prices, defaults and game systems; only messages may be
 * null.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.peldelio.lotterysupportlibrary.common.System

data class LottoSystemInitResponse (
        val messages: Messages?,
        val draw: DrawInfo,
        val pickPrices: List<PickPrices>,
        val defaultValues: DefaultValues,
        val gameSystems: List<System>
)
