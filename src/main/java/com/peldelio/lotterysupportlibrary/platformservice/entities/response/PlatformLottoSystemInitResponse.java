/*
 * Adds the Lotto game systems, under the JSON key Systems, to the inherited lottery init data.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoGameSystem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * This extends the generic lottery init base, not the Euromillion one, so it has no joker draw
 * count.
 */
public class PlatformLottoSystemInitResponse extends AbstractPlatformLotteryInitResponse {


    @JsonProperty("Systems")
    public List<LottoGameSystem> lottoGameSystems;

}
