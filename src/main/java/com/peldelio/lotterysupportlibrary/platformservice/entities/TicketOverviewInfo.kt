/*
 * Mutable ticket summary filled in after construction, for example by Jackson, with the ticket
 * state names kept alongside.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

class TicketOverviewInfo {
    /**
     * Reading this before it is assigned throws, and the same holds for lastDrawDate.
     */
    lateinit var createdDate: DateTime
    /**
     * Pins the JSON key to ePurse rather than the name Jackson would derive from getEPurse.
     */
    @field:JsonProperty("ePurse")
    var ePurse: Boolean = false
    var free: Boolean = false
    lateinit var lastDrawDate: DateTime
    var payoutDate: DateTime? = null
    var totalWinAmount: Long = 0
    var ticketId: String = ""
    var status: String = ""
    var mainBetType: String = ""
    var mainBetSubType: String = ""
    /**
     * Stays FINISHED until it is set.
     */
    var ticketState: String = TicketStates.FINISHED

    object TicketStates {
        const val WINNING = "WINNING"
        const val IN_PROGRESS = "INPROGRESS"
        const val FINISHED = "FINISHED"
    }
}
