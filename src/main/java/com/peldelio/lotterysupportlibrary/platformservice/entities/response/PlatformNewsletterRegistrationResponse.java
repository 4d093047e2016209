package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Response to sending the newsletter registration/revocation info to the platform.
 */
public class PlatformNewsletterRegistrationResponse extends RestSessionResponse {
}
