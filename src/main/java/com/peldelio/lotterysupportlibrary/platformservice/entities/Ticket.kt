/*
 * Describes a lottery ticket for JSON that holds either a list of plain bets or one system bet,
 * with type taken from TicketTypes.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves out any field that is unset, so Bets, Bet or lottoPlus appear in the output only
 * when given.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Ticket(
        val type: String,
        val drawsCount: Int,
        val jokersCount: Int,
        val lottoPlus: Boolean?,
        @JsonProperty("Bets") var bets: List<TicketBet>? = null,
        @JsonProperty("Bet") var systemBet: AbstractSystemBet? = null
) {
    /**
     * Quick, plain and system ticket type names for each of two games.
     */
    object TicketTypes {
        const val EUROMILLIONEN_QUICK = "EuromillionQuickTicket"
        const val EUROMILLIONEN = "EuromillionTicket"
        const val EUROMILLIONEN_SYSTEM = "EuromillionSystemTicket"

        const val LOTTO_QUICK = "LottoQuickTicket"
        const val LOTTO = "LottoTicket"
        const val LOTTO_SYSTEM = "LottoSystemTicket"
    }
}
