package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * The customer logs out of the lottery application.
 */
public class PlatformLogoutResponse extends RestSessionResponse {
}
