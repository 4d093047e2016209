package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A data class representing a System wager with its parameters.
 *
 * @param firstSectionsNumbersCount Count of the First Numbers Section.
 * @param secondSectionsNumbersCount Count of second (star) Numbers Section.
 * @param picksCount Count of how many Picks will be played by this system.
 */
data class System(
    @JsonProperty("firstSectionsNumbersCount") val firstSectionsNumbersCount: Int,
    @JsonProperty("secondSectionsNumbersCount") val secondSectionsNumbersCount: Int,
    @JsonProperty("picksCount") val picksCount: Int,
    @JsonProperty("id") val id: String? = null)
