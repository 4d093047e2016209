/*
 * Response holding one nullable Messages value, so readers must handle null.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

data class EuromillionMoveResponse(
    val messages: Messages?
)
