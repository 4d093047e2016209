/*
 * Same shape as EuromillionMoveResponse: a single nullable Messages field, equality by value.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

data class GCPMoveResponse(
    val messages: Messages?
)
