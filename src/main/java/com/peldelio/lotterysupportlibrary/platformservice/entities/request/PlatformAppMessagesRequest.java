/*
 * Carries the installation token and a Joda DateTime cutoff on message creation time for
 * requesting app messages.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class PlatformAppMessagesRequest extends RestRequest {
    @NotNull
    public String installationToken;
    @NotNull
    public DateTime creationTimeAfter;
}
