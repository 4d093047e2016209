/*
 * Sends the installation token with an optional public key; a null public key is left out of the
 * JSON.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlatformInstallationTokenRequest extends RestRequest {
    @Nullable
    public String publicKey;
    @NotNull
    public String installationToken;
}
