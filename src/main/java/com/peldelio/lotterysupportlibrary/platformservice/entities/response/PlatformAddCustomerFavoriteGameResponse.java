package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Add a favorite game for the customer.
 */
public class PlatformAddCustomerFavoriteGameResponse extends RestSessionResponse {
}
