/*
 * Lotto betslip request whose bet list goes out under the JSON key Bets; draws, jokers and
 * lottoPlus are inherited.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoBet;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PlatformCreateLottoBetslipRequest extends AbstractPlatformCreateLottoBetslipRequest {
    @JsonProperty("Bets")
    public List<LottoBet> lottoBet;
}
