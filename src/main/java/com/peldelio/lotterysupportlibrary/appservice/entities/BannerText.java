/*
 * Serializable text block of a banner, holding its text and two RGBColor values read from JSON.
 */
package com.peldelio.lotterysupportlibrary.appservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BannerText implements Serializable {

    private String text;

    /**
     * The JSON key textColor fills the field named color, so getColor returns the text colour and
     * never the background colour.
     */
    @JsonProperty("textColor")
    private RGBColor color;

    @JsonProperty("backgroundColor")
    private RGBColor backgroundColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public RGBColor getColor() {
        return color;
    }

    public void setColor(RGBColor color) {
        this.color = color;
    }

    public RGBColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(RGBColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

}
