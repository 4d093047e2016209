/*
 * Installation token plus a list of push subscriptions written under the JSON key
 * AppPushSubscription; a null token or list is left out of the JSON.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.entities.AppPushSubscription;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PlatformPushMessageSubscriptionRequest extends RestRequest {
    public String installationToken;
    @JsonProperty("AppPushSubscription")
    public List<AppPushSubscription> appPushSubscriptions;
}
