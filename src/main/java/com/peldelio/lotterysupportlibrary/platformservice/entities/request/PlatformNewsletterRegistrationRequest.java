/*
 * Newsletter registration with installation token and email, both marked non-null by annotation
 * only, not checked at runtime.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import org.jetbrains.annotations.NotNull;

public class PlatformNewsletterRegistrationRequest extends RestRequest {
    @NotNull
    public String installationToken;
    @NotNull
    public String email;
}
