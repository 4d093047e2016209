/*
 * Request body like the pay-in barcode request, except that amount and ticketId are both nullable,
 * so either may be left unset by the caller.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCreatePayOutBarcodeRequest(val installationToken: String,
                                         val amount: Long?,
                                         val ticketId: String?,
                                         val signature: String,
                                         val signatureTime: String): LotteryRequest()
