/*
 * Mutable Jackson-bound message; each field has a default, so missing keys leave zero or empty
 * values.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Message (
        @JsonProperty("number") var number: Int = 0,
        @JsonProperty("imageSource") var imageSource: String = "",
        @JsonProperty("cause") var cause: String = "",
        @JsonProperty("key") var key: String = "",
        @JsonProperty("messageType") var type: String = "",
        @JsonProperty("name") var name: String = "",
        @JsonProperty("text") var text: String? = null
)
