package com.miladex.cricketkhela.model.crickbuzz.gallery;

/**
 * The "Event Details" object of a gallery detail response; base is the URL prefix joined to each
 * image's url.
 */
public class EventDetails {
    private String base;

    public String getBase() {
        return base;
    }
}
