/*
 * Base for tips carrying a Generated flag read from JSON, which is null until it is set from
 * inside the class.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

abstract class BaseTip {
    @JsonProperty("Generated")
    var generated: Boolean? = null
        private set
}
