/*
 * Binds the JSON key Fixture to a list of fixtures, which may be null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class FixtureWrapper(@JsonProperty("Fixture") val fixtures: List<Fixture>?)
