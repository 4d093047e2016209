package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Response to registering the installation token with the order platform.
 */
public class PlatformInstallationTokenResponse extends RestSessionResponse {
}
