/*
 * Adds no members and reuses the init response with default values.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

@Suppress("unused")
open class GCPLottoInitResponse : GCPInitWithDefaultValuesResponse()
