/*
 * One jackpot as mapped from JSON keys. Amount is a whole Long, and only sortOrder may be absent.
 */
package com.peldelio.lotterysupportlibrary.casino.entities

import com.fasterxml.jackson.annotation.JsonProperty

class CasinoJackpot(
	@JsonProperty("Name") val name: String,
	@JsonProperty("Winners") val winners: WinnerWrapper,
	@JsonProperty("currency") val currency: String,
	@JsonProperty("amount") val amount: Long,
	@JsonProperty("sortOrder") val sortOrder: Int?)
