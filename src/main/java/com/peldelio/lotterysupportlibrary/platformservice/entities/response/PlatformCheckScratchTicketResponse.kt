/*
 * Result of a scratch-ticket check; bonusStatus is a nullable string to match against the
 * BonusStatuses constants.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCheckScratchTicketResponse(
    val bonusStatus: String?
) : RestSessionResponse() {
    object BonusStatuses {
        const val PAID = "PAID"
        const val WINNING = "WINNING"
        const val NOT = "NOT_WINNING"
    }
}
