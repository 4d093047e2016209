/*
 * A single win read from JSON. The nickname and jackpotPlusLineWinAmount may be null, and
 * creationTime becomes a Joda DateTime, which needs a Joda-capable module on the mapper.
 */
package com.peldelio.lotterysupportlibrary.casino.entities

import com.fasterxml.jackson.annotation.JsonProperty

import org.joda.time.DateTime

class Winner(
	@JsonProperty("nickName") val nickName: String?,
	@JsonProperty("gameName") val gameName: String,
	@JsonProperty("currency") val currency: String,
	@JsonProperty("amount") val amount: Long,
	@JsonProperty("jackpotPlusLineWinAmount") val jackpotPlusLineWinAmount: Long?,
	@JsonProperty("creationTime") val creationTime: DateTime)
