package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * This has no JSON name annotation, so its key is "tipsCountWarningMessage".
 */
public class PlatformLottoInitResponse extends AbstractPlatformLotteryInitResponse {

    /**
     * Warning message that might appear when a certain tips count was exceeded
     */
    public String tipsCountWarningMessage;

}
