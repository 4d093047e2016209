/*
 * Lotto betslip request with one system bet under the JSON key Bet, plus the inherited draws,
 * jokers and lottoPlus.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoSystemBet;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PlatformCreateLottoSystemBetslipRequest extends AbstractPlatformCreateLottoBetslipRequest {
    @JsonProperty("Bet")
    public LottoSystemBet lottoSystemBet;
}
