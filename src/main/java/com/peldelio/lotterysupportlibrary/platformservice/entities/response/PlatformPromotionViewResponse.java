/*
 * Carries the promotion views loaded from the platform, as the list under the JSON key
 * PromotionView.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.PromotionView;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Promotion views loaded from the platform.
 */
public class PlatformPromotionViewResponse extends RestSessionResponse {

    /**
     * The key is singular, but the field holds every view.
     */
    @JsonProperty("PromotionView")
    public List<PromotionView> promotionView;
}
