/*
 * Holds one event teaser: both participants, its selections, the start time as plain text, and
 * display fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

class TeaserContentItem(
    val eventId: Long,
    val homeParticipant: String,
    val guestParticipant: String,

    val Selections: List<SelectionItem>,

    val startTime: String,

    val product: String,
    val league: String,
    val imageUrl: String,
    val teaserText: String
)
