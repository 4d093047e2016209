package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Delete a specific mobile betslip from the archive.
 */
public class PlatformDeleteBetslipResponse extends RestSessionResponse {
}
