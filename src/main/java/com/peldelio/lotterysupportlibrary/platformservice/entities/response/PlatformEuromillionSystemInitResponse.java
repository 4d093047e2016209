/*
 * Adds the list of Euromillion game systems, under the JSON key Systems, to the inherited draws,
 * defaults and joker draw count.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.EuromillionGameSystem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PlatformEuromillionSystemInitResponse extends AbstractPlatformEuromillionInitResponse {

    /**
     * The JSON key Systems is the same one the Lotto system init response uses.
     */
    @JsonProperty("Systems")
    public List<EuromillionGameSystem> euromillionGameSystems;

}
