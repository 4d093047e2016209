/*
 * Base for service replies; Jackson reads each one from an object whose only key, such as
 * LotteryDataServiceResponse, picks the subtype.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.WRAPPER_OBJECT, property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(name = "LotteryDataServiceResponse", value = LotteryDataServiceResponse::class)
)
abstract class RestResponse {
    abstract var version: String?
}
