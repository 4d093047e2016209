package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import java.util.List;

/**
 * Saves user's favourite games on server side.
 */
public class PlatformStoreFavoriteGamesRequest extends LotteryRequest {
    public String installationToken;
    /**
     * Names of the favourite games stored for this installation token.
     */
    public List<String> gameNames;
}
