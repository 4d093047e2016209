/*
 * Response for creating an instant voucher, returning its barcode and game name, both nullable.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCreateInstantVoucherResponse(
    val barcode: String?,
    val gameName: String?
) : RestSessionResponse()
