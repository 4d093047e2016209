package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A lottery ticket is removed from the tickets inbox.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlatformRemoveTicketFromAppResponse extends RestSessionResponse {
}
