/*
 * Serializable image reference read from JSON, holding a full image URL, a thumbnail URL and a
 * last-change time. Both URL getters append that time as a timestamp query parameter when it is
 * set, so a newer change yields a different URL. The setters store the plain values.
 */
package com.peldelio.lotterysupportlibrary.appservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * JSON keys without a matching field are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Image implements Serializable {

    @JsonProperty("imageUrl")
    private String imageUrl;

    @JsonProperty("thumbnailUrl")
    private String thumbnailUrl;

    @JsonProperty("lastUpdate")
    private DateTime lastUpdate;

    /**
     * Example: with imageUrl pic.png and a lastUpdate 1500 ms after the epoch, this returns
     * pic.png?timestamp=1500. Without lastUpdate the stored value comes back unchanged.
     */
    public String getImageUrl() {
        if (lastUpdate != null) {
            return imageUrl + "?timestamp=" + lastUpdate.getMillis();
        }

        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Same rule as getImageUrl. Passing this result back into setThumbnailUrl would add a second
     * timestamp.
     */
    public String getThumbnailUrl() {
        if (lastUpdate != null) {
            return thumbnailUrl + "?timestamp=" + lastUpdate.getMillis();
        }

        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public DateTime getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(DateTime lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
