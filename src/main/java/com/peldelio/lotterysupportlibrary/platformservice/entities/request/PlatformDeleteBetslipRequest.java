/*
 * Identifies the betslip to delete by its barcode, together with the installation token.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformDeleteBetslipRequest extends LotteryRequest {
    public String installationToken;
    public String eBetslipBarcode;
}
