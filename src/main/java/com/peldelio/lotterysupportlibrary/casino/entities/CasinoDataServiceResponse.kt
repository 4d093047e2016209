/*
 * Response read from a wrapper object keyed by its type name, holding the jackpot list under
 * CasinoJackpots.
 */
package com.peldelio.lotterysupportlibrary.casino.entities

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(include = JsonTypeInfo.As.WRAPPER_OBJECT, use = JsonTypeInfo.Id.NAME)
class CasinoDataServiceResponse(
	@JsonProperty("CasinoJackpots")
	val casinoJackpots: List<CasinoJackpot>
)
