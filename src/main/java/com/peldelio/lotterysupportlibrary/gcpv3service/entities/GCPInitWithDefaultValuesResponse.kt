/*
 * Extends the init response with default values, which Jackson maps from the DefaultValues
 * property.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
open class GCPInitWithDefaultValuesResponse : GCPInitResponse() {

    @JsonProperty("DefaultValues")
    lateinit var defaultValues: DefaultValues
}
