/*
 * Adds the session data block, read from the JSON key SessionData, to the version and messages of
 * the base response.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.SessionData;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Abstract, so it is never built directly; only the named subtypes are created.
 */
public abstract class RestSessionResponse extends RestResponse {

    /**
     * Null when the response JSON carries no SessionData key.
     */
    @JsonProperty("SessionData")
    public SessionData sessionData;

}
