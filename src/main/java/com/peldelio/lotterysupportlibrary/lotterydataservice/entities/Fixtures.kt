/*
 * Has the same shape as FixtureWrapper: the Fixture key is mapped to a list that may be null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Fixtures(@JsonProperty("Fixture") val fixtures: List<Fixture>?)
