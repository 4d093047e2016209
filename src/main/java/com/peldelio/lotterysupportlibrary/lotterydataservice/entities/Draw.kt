/*
 * Jackson maps one lottery draw: its pay-in window, draw time and number, plus optional jackpots,
 * results, fixtures and prize tiers held in wrapper types.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

import org.joda.time.DateTime

/**
 * Timestamps are Joda DateTime, so Jackson needs a Joda-aware module registered to read them.
 */
data class Draw(
  @JsonProperty("payinEndTime")
  val payinEndTime: DateTime,
  @JsonProperty("payinStartTime")
  val payinStartTime: DateTime,
  @JsonProperty("drawOfYear")
  val drawOfYear: Int?,
  @JsonProperty("drawDescription")
  val drawDescription: String?,
  @JsonProperty("Jackpots")
  val jackpots: JackpotWrapper?,
  @JsonProperty("DrawResult")
  val drawResults: DrawResult?,
  @JsonProperty("drawTime")
  val drawTime: DateTime,
  @JsonProperty("Fixtures")
  val fixtures: FixtureWrapper?,
  @JsonProperty("number")
  val number: Int,
  @JsonProperty("substituteDrawTime")
  val substituteDrawTime: DateTime?,
  @JsonProperty("PrizeTier")
  val prizeTier: TierWrapper?
)
