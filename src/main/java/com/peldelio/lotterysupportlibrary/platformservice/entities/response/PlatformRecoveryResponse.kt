/*
 * Response to a recovery request, adding no fields beyond the inherited RestSessionResponse.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformRecoveryResponse : RestSessionResponse()
