/*
 * Carries the platform's games, grouped, as the list under the JSON key GameGroup.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.GameGroup;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PlatformGamesResponse  extends RestSessionResponse {

    /**
     * The key is singular, but the field holds every group.
     */
    @JsonProperty("GameGroup")
    public List<GameGroup> gameGroup;
}
