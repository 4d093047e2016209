/*
 * Base for the request types, carrying header values that Simple XML writes as root attributes and
 * Jackson maps by name.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty
import org.simpleframework.xml.Attribute

@Suppress("unused")
abstract class GCPRequest() {

    @JsonProperty("requestId")
    @get:Attribute(required = false)
    @set:Attribute(required = false)
    var requestId: Long? = null

    @JsonProperty("version")
    @get:Attribute(required = false)
    @set:Attribute(required = false)
    var version: String? = null

    /**
     * This is the only required attribute, and unlike the optional ones it is non-null.
     */
    @JsonProperty("gameFrontend")
    @get:Attribute(required = true)
    @set:Attribute(required = true)
    var gameFrontend: String = ""
}
