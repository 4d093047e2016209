/*
 * Response for creating a pay-out barcode; the barcode may be null, so check it before use.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCreatePayOutBarcodeResponse(
    val barcode: String?
) : RestSessionResponse()
