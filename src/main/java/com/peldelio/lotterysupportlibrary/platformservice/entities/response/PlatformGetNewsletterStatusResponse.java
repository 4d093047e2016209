package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Return the info if the customer wants to receive newsletters via e-mail.
 */
public class PlatformGetNewsletterStatusResponse extends RestSessionResponse {

    /**
     * These are primitive booleans, so a missing key reads as false, the same as an explicit
     * false.
     */
    @JsonProperty("CustomerValidated")
    public boolean customerValidated;

    @JsonProperty("NewsletterSubscribed")
    public boolean newsletterSubscribed;
}
