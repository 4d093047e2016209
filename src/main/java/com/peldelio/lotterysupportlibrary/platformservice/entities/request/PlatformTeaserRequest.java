/*
 * Teaser query made of queue type, element count and three flags; primitives are always
 * serialized, so unset flags go out as false.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformTeaserRequest extends RestRequest {
    public String queueType;
    public int numberOfElements;
    public boolean showOutrights;
    public boolean isLive;
    public boolean showPromotion;
}
