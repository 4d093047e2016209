/*
 * Names the ticket to remove by its id together with the installation token; both are annotated
 * non-null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import org.jetbrains.annotations.NotNull;

public class PlatformRemoveTicketFromAppRequest extends RestRequest {
    @NotNull
    public String installationToken;
    @NotNull
    public String ticketId;
}
