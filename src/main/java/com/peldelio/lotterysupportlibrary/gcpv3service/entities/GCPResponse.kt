/*
 * Base Jackson response with user and version metadata, where messages is lateinit and throws if
 * read before it is set.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
open class GCPResponse {

    @JsonProperty("Messages")
    lateinit var messages: Messages

    @JsonProperty("userLocale")
    var userLocale: String? = null

    @JsonProperty("userName")
    var userName: String? = null

    @JsonProperty("version")
    var version: String? = null
}
