/*
 * Models one pop-up or ticker message that Jackson binds from JSON.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so missing JSON fields become 0, an empty string or null, and the
 * JSON key messageType fills type.
 */
data class Message(
        @JsonProperty("number")
        var number: Int = 0,
        @JsonProperty("imageSource")
        var imageSource: String = "",
        @JsonProperty("cause")
        var cause: String = "",
        @JsonProperty("key")
        var key: String = "",
        @JsonProperty("messageType")
        var type: String = "",
        @JsonProperty("name")
        var name: String = "",
        @JsonProperty("text")
        var text: String? = null
)
