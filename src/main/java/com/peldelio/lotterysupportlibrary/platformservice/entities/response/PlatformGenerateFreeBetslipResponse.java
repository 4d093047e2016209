package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Generate a free betslip and return the resulting message (barcode and message content).
 */
public class PlatformGenerateFreeBetslipResponse extends RestSessionResponse {

    /**
     * These keys are the field names, and each stays null when absent.
     */
    public String eBetslipBarcode;

    public String action;
    public String title;
    public String subject;

}
