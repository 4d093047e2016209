/*
 * Customer request that carries only an installation token and nothing else.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformDeactivatePurseRequest(val installationToken: String) : CustomerRequest()
