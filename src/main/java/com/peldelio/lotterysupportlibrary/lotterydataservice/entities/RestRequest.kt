/*
 * Base for service requests, which Jackson serializes wrapped in an object keyed by the subtype
 * name.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.WRAPPER_OBJECT, property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(name = "LotteryDataServiceRequest", value = LotteryDataServiceRequest::class)
)
abstract class RestRequest {
    var appVersion: String? = null
    var version: String? = null
    var gameFrontend: String? = null
    var requestId: Long? = null
    /**
     * Each subtype must supply appId; the other fields default to null.
     */
    abstract val appId: String
}
