/*
 * Common betslip-creation fields (draw count, joker count, installation token) inherited by
 * game-specific create requests.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class AbstractPlatformCreateBetslipRequest extends RestRequest {
    public int drawsCount;
    public String installationToken;
    /**
     * Number of jokers.
     */
    public int jokersCount;
}
