/*
 * Returns the mobile app version info, the list of app parameters and session data in a single
 * response.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.MobileApp;
import com.peldelio.lotterysupportlibrary.platformservice.entities.MobileAppParameter;
import com.peldelio.lotterysupportlibrary.platformservice.entities.SessionData;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Mobile app version info together with the app parameters retrieved from the platform.
 */
public class PlatformMobileAppVersionResponse extends RestSessionResponse {

    /**
     * Read from the JSON key MobileApp, and null when that key is absent.
     */
    @JsonProperty("MobileApp")
    public MobileApp mobileApp;

    /**
     * This field has the same name and JSON key as the one in RestSessionResponse, so it hides
     * that field: Java code reading through the base type gets the inherited field instead.
     */
    @JsonProperty("SessionData")
    public SessionData sessionData;

    /**
     * The JSON key AppParameters differs from the field name.
     */
    @JsonProperty("AppParameters")
    public List<MobileAppParameter> mobileAppParameters;
}
