package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.DefaultValues;
import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * These fields are shared by the Lotto and Euromillion init responses. Each list stays null, not
 * empty, when its key is missing from the payload.
 */
public abstract class AbstractPlatformLotteryInitResponse extends RestSessionResponse {

    /**
     * Default settings
     */
    @JsonProperty("DefaultValues")
    public DefaultValues defaultValues;

    /**
     * Currently available draws
     */
    @JsonProperty("Draws")
    public List<DrawInfo> draws;

    /**
     * Currently available Lotto PLUS draws
     */
    @JsonProperty("LottoPlusDraws")
    public List<DrawInfo> lottoPlusDraws;

    /**
     * Currently available draws with JOKER number included
     */
    @JsonProperty("JokerDraws")
    public List<DrawInfo> jokerDraws;

}
