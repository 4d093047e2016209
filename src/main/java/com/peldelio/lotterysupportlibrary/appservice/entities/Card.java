/*
 * Card read from JSON, holding front and back images, a target URL, an aspect ratio and a featured
 * flag. Unlike Banner and Image it is not Serializable.
 */
package com.peldelio.lotterysupportlibrary.appservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Card {

    /**
     * Read from the JSON key isFeatured. The field drops the is prefix so that isFeatured and
     * setFeatured pair up with it, and it stays false when the key is absent.
     */
    @JsonProperty("isFeatured")
    private boolean featured;

    @JsonProperty("imageFront")
    private Image imageFront;

    @JsonProperty("imageBack")
    private Image imageBack;

    private String url;
    /**
     * A primitive, so a missing JSON value leaves it at 0 and never null.
     */
    private float aspectRatio;

    public Image getImageFront() {
        return imageFront;
    }

    public void setImageFront(Image imageFront) {
        this.imageFront = imageFront;
    }

    public Image getImageBack() {
        return imageBack;
    }

    public void setImageBack(Image imageBack) {
        this.imageBack = imageBack;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

}
