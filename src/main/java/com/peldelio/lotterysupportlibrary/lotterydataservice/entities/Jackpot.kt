/*
 * Binds one jackpot entry from JSON: description, tier, significance type, multiplicity, currency
 * and amount.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No field is nullable, and amount is held as a Double in the given currency.
 */
data class Jackpot(
		@JsonProperty("description")
		val description: String,
		@JsonProperty("tier")
		val tier: Int,
		@JsonProperty("significanceType")
		val significanceType: String,
		@JsonProperty("multiplicity")
		val multiplicity: Int,
		@JsonProperty("currency")
		val currency: String,
		@JsonProperty("amount")
		val amount: Double
)
