/*
 * Page read from JSON, holding a title, its last-update time and its content as an array of
 * JSONPagePart. getContent hands out the stored array itself, so changes a caller makes to its
 * elements show up here.
 */
package com.peldelio.lotterysupportlibrary.appservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

public class JSONPage {

    @JsonProperty("title")
    private String title;

    @JsonProperty("lastUpdate")
    private DateTime lastUpdate;

    @JsonProperty("content")
    private JSONPagePart[] content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DateTime getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(DateTime lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public JSONPagePart[] getContent() {
        return content;
    }

    public void setContent(JSONPagePart[] content) {
        this.content = content;
    }
}
