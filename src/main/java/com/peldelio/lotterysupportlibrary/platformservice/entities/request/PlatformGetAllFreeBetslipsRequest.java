/*
 * Requests all free betslips for the given installation token.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformGetAllFreeBetslipsRequest extends LotteryRequest {
    public String installationToken;
}
