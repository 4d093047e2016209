/*
 * Customer request carrying an installation token and a recovery code together with a signature
 * and its signature time.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformRecoveryRequest(val installationToken: String,
                              val recoveryCode: String,
                              val signature: String,
                              val signatureTime: String) : CustomerRequest()
