package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * jokerDrawsCount has no JSON name annotation, so its key is the field name itself, and it stays 0
 * when absent.
 */
public abstract class AbstractPlatformEuromillionInitResponse extends AbstractPlatformLotteryInitResponse {

    /**
     * The count of draws with JOKER included
     */
    public int jokerDrawsCount;
}
