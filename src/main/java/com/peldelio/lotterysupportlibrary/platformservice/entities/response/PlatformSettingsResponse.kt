/*
 * Platform settings response exposing the pay-in limit as a non-null Long.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformSettingsResponse(
    val payInLimit: Long
) : RestResponse()
