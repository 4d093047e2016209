package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.EBetslip;
import com.peldelio.lotterysupportlibrary.platformservice.entities.EInstantVoucher;

import java.util.List;

/**
 * Retrieve mobile betslips and instant vouchers in the archive from the order platform.
 */
public class PlatformGetAllFreeBetslipsResponse extends RestSessionResponse {

    /**
     * The keys are the field names "eInstantVoucher" and "eBetslip". Each list is null, not empty,
     * when absent.
     */
    public List<EInstantVoucher> eInstantVoucher;
    public List<EBetslip> eBetslip;
}
