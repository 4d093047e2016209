package com.peldelio.lotterysupportlibrary.appservice.entities;

/**
 * One part of a JSON page. type says which of the other fields count: "button" (title, style,
 * action), "image" (imageUrl), "text" (headline, text paragraphs) or "placeholder" (id).
 */
public class JSONPagePart {

    private String type;
    private String style;
    private String title;
    private String action;
    private String imageUrl;
    private String headline;
    private String id;
    private String[] text;

    public String getType() {
        return type;
    }

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHeadline() {
        return headline;
    }

    public String getId() {
        return id;
    }

    public String[] getText() {
        return text;
    }
}
