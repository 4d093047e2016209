/*
 * Betslip creation request holding a list of Euromillion bets, written under the JSON key Bets
 * instead of the field name.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.entities.EuromillionBet;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PlatformCreateEuromillionBetslipRequest extends AbstractPlatformCreateBetslipRequest {
    @JsonProperty("Bets")
    public List<EuromillionBet> bets;
}
