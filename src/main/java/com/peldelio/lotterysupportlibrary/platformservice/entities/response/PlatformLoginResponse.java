package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.CustomerData;
import com.peldelio.lotterysupportlibrary.platformservice.entities.CustomerExclusionData;
import com.peldelio.lotterysupportlibrary.platformservice.entities.PaymentData;
import com.peldelio.lotterysupportlibrary.platformservice.entities.UserInteractionOrder;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The customer logs in to the lottery application by entering e-mail and password. The outcome of the
 * login request might result in a user interaction for login person determination.
 */
public class PlatformLoginResponse extends RestSessionResponse {

    /**
     * Unlike the customer data response, this class adds no sessionData field and relies on the
     * inherited one.
     */
    @JsonProperty("CustomerData")
    public CustomerData customerData;

    @JsonProperty("PaymentData")
    public PaymentData paymentData;

    @JsonProperty("CustomerExclusionData")
    public CustomerExclusionData customerExclusionData;

    /**
     * The "UserInteractionNeeded" key maps here; it is null when the key is absent, so check it
     * before use.
     */
    @JsonProperty("UserInteractionNeeded")
    public UserInteractionOrder userInteractionOrder;
}
