/*
 * Request body with app id and version, wrapped in an object keyed by its type name.
 */
package com.peldelio.lotterysupportlibrary.casino.entities

import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(include = JsonTypeInfo.As.WRAPPER_OBJECT, use = JsonTypeInfo.Id.NAME)
class CasinoDataServiceRequest(
	val appId: String,
	val appVersion: String
)
