/*
 * Request body for an instant voucher: it has the donation voucher request's fields without the
 * email, all non-null Strings, typed as a LotteryRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCreateInstantVoucherRequest(val installationToken: String,
                                          val ticketSerialNumber: String,
                                          val ticketChecksum: String,
                                          val signature: String,
                                          val signatureTime: String): LotteryRequest()
