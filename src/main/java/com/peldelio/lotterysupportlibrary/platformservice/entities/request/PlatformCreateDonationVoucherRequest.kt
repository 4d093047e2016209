/*
 * Request body tying a ticket's serial number and checksum to an installation token and an email
 * address, along with a signature and its signature time.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

/**
 * All six fields are non-null Strings, so each must be supplied when the request is built.
 */
class PlatformCreateDonationVoucherRequest(val installationToken: String,
                                           val ticketSerialNumber: String,
                                           val ticketChecksum: String,
                                           val email: String,
                                           val signature: String,
                                           val signatureTime: String): LotteryRequest()
