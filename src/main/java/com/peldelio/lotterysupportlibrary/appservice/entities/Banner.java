/*
 * Serializable banner as read from JSON by Jackson. It holds an image, a call-to-action URL, a
 * product name and a text block, and each is exposed through a plain getter and setter pair.
 */
package com.peldelio.lotterysupportlibrary.appservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Banner implements Serializable {

    private Image image;
    private String callToActionUrl;

    /**
     * Filled from the JSON key lowerThird instead of the field name, so renaming this field or its
     * accessors leaves the expected JSON unchanged.
     */
    @JsonProperty("lowerThird")
    private BannerText bannerText;

    private String product;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getCallToActionUrl() {
        return callToActionUrl;
    }

    public void setCallToActionUrl(String callToActionUrl) {
        this.callToActionUrl = callToActionUrl;
    }

    public BannerText getBannerText() {
        return bannerText;
    }

    public void setBannerText(BannerText bannerText) {
        this.bannerText = bannerText;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

}
