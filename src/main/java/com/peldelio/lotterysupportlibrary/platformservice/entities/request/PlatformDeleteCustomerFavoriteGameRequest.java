/*
 * Sends the front-end id of the game to delete; a null id is omitted.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import org.jetbrains.annotations.NotNull;

public class PlatformDeleteCustomerFavoriteGameRequest extends RestRequest {
    @NotNull
    public Integer gameFrontendId;
}
