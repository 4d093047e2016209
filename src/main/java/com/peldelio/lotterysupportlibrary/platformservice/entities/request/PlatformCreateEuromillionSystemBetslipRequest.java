/*
 * Betslip creation request holding a single Euromillion system bet, written under the JSON key Bet
 * instead of its field name.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.entities.EuromillionSystemBet;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PlatformCreateEuromillionSystemBetslipRequest extends AbstractPlatformCreateBetslipRequest {
    @JsonProperty("Bet")
    public EuromillionSystemBet euromillionSystemBet;
}
