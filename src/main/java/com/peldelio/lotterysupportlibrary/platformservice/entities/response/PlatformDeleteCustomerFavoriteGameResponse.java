package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Delete a favorite game for the customer.
 */
public class PlatformDeleteCustomerFavoriteGameResponse extends RestSessionResponse {
}
