package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Unlike the inherited fields, this one has no JSON name, so its key is "tipsCountWarningMessage".
 */
public class PlatformEuromillionInitResponse extends AbstractPlatformEuromillionInitResponse {

    /**
     * Warning message that might appear when a certain tips count was exceeded
     */
    public String tipsCountWarningMessage;

}
