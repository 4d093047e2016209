/*
 * Login credentials plus installation token; a null token is omitted, while username and password
 * are annotated non-null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import org.jetbrains.annotations.NotNull;

public class PlatformLoginRequest extends RestRequest {
    public String installationToken;

    @NotNull
    public String userName;

    @NotNull
    public String password;
}
