/*
 * Customer request with no fields; only its type sets it apart.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformGenerateSecurityKeysRequest : CustomerRequest()
