/*
 * Carries one purse win read from JSON, where the key winsType fills type.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

class PurseWinning(
    @param:JsonProperty("winsType") val type: String,
    val amount: Long,
    val ticketId: Long,
    val reclamationDate: DateTime?,
    val payout: Boolean,
    val bonus: Boolean
) {
    /**
     * These are known values of type. Because the companion is named, both PurseWinning.BigWin and
     * PurseWinning.WinTypes.BigWin work.
     */
    companion object WinTypes {
        const val BigWin: String = "BIG"
        const val HighWin: String = "HIGH"
    }
}
