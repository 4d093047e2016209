/*
 * Request body of an installation token with a signature and signature time, extending RestRequest
 * directly.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformGetRecoveryCodeRequest(val installationToken: String,
                                     val signature: String,
                                     val signatureTime: String) : RestRequest()
