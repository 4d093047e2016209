/*
 * Gathers the customer's account state in one response: personal data, exclusion data, payment
 * data and session data, each under its capitalised JSON key.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.CustomerData;
import com.peldelio.lotterysupportlibrary.platformservice.entities.CustomerExclusionData;
import com.peldelio.lotterysupportlibrary.platformservice.entities.PaymentData;
import com.peldelio.lotterysupportlibrary.platformservice.entities.SessionData;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Customer account information: customer data, exclusion data, payment data and session data.
 */
public class PlatformCustomerDataResponse extends RestSessionResponse {

    /**
     * Any of these four blocks stays null when its key is absent from the JSON.
     */
    @JsonProperty("CustomerData")
    public CustomerData customerData;

    @JsonProperty("CustomerExclusionData")
    public CustomerExclusionData customerExclusionData;

    @JsonProperty("PaymentData")
    public PaymentData paymentData;

    /**
     * This field has the same name and JSON key as the one in RestSessionResponse, so it hides
     * that field: Java code reading through a RestSessionResponse reference gets the inherited
     * field, not this one.
     */
    @JsonProperty("SessionData")
    public SessionData sessionData;
}
