/*
 * Request body pairing an installation token with a barcode string, plus a signature and signature
 * time, extending RestRequest directly.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformPursePayInRequest(val installationToken: String,
                                val barcode: String,
                                val signature: String,
                                val signatureTime: String) : RestRequest()
