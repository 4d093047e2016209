/*
 * Abstract base adding the lottoPlus flag to Lotto betslip creation requests.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

abstract public class AbstractPlatformCreateLottoBetslipRequest extends AbstractPlatformCreateBetslipRequest {
    public boolean lottoPlus;
}
