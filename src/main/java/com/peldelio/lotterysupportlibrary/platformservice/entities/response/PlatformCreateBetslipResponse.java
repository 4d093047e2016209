package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import org.joda.time.DateTime;

/**
 * The player creates a betslip that may be paid online or paid offline (e.g. at the counter).
 */
public class PlatformCreateBetslipResponse extends RestSessionResponse {

    /**
     * Unannotated fields here use their Java names as JSON keys. beginPayIn needs a Joda-aware
     * deserializer on the mapper, and drawsCount keeps 1 when its key is absent.
     */
    public DateTime beginPayIn;

    /**
     * Barcode for e-betslip
     */
    public String eWsBarcode;

    /**
     * Proposed count of draws, otherwise same as requested drawsCount
     */
    public int drawsCount = 1;

    /**
     * The total price of the betslip (this includes all draws and entries).
     */
    public int price;

    /**
     * The count of draws with JOKER included
     */
    public int jokerDrawsCount;

}
