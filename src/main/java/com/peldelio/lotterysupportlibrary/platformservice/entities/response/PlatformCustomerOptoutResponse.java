package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Response to sending customer opt in or opt out information to the platform.
 */
public class PlatformCustomerOptoutResponse extends RestSessionResponse {

}
