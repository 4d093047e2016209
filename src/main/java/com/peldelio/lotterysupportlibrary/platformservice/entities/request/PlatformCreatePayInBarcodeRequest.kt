/*
 * Request body pairing an installation token with an amount held as a non-null Long, plus a
 * signature and its signature time.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCreatePayInBarcodeRequest(val installationToken: String,
                                        val amount: Long,
                                        val signature: String,
                                        val signatureTime: String): LotteryRequest()
