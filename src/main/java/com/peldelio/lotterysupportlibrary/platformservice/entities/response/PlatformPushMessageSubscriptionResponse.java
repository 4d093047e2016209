package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Response to sending the push message ID together with the user information to the platform.
 */
public class PlatformPushMessageSubscriptionResponse extends RestSessionResponse {

}
