package com.peldelio.lotterysupportlibrary.appservice.entities;

/**
 * A titled group of ticket cards; aspectRatio applies to every card of the section.
 */
public class CardSection {

    private String title;

    private float aspectRatio;

    private Card[] cards;

    public String getTitle() {
        return title;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public Card[] getCards() {
        return cards;
    }
}
