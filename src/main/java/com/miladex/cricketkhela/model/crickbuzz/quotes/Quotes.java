/*
 * Read-only quote record with context, comment and image strings; nothing here assigns the fields,
 * so each getter returns null until they are populated.
 */
package com.miladex.cricketkhela.model.crickbuzz.quotes;

public class Quotes {
    private String context;
    private String comment;
    private String image;

    public String getComment() {
        return comment;
    }

    public String getContext() {
        return context;
    }

    public String getImage() {
        return image;
    }
}
