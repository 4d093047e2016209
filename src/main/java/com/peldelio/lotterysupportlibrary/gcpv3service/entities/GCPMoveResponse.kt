/*
 * Immutable move response that holds only nullable messages, unlike the GCPResponse hierarchy.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

@Suppress("unused")
data class GCPMoveResponse(
    val messages: Messages?
)
