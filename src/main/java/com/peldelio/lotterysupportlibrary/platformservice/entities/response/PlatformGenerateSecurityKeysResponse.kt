/*
 * Returns a generated public/private key pair as non-null strings, extending RestResponse rather
 * than RestSessionResponse.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformGenerateSecurityKeysResponse(
    val publicKey: String,
    val privateKey: String
) : RestResponse()
