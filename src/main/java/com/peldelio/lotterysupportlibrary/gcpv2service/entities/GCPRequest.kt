/*
 * Request payload carrying only a non-null version string.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

data class GCPRequest(
    val version: String
)
