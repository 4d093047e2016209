/*
 * Sends a list of promotion view names; a null list is omitted from the JSON.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import java.util.List;

public class PlatformPromotionViewRequest extends RestRequest {
    public List<String> promotionViewName;
}
