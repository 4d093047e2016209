/*
 * Response to a recovery-code request, whose recoveryCode may be null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformGetRecoveryCodeResponse(
    val recoveryCode: String?
) : RestSessionResponse()
