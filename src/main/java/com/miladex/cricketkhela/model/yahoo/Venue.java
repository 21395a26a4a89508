/*
 * Read-only venue with an id string and a content string, both null until populated.
 */
package com.miladex.cricketkhela.model.yahoo;

public class Venue {
    private String venueid;
    private String content;

    public String getVenueId() {
        return venueid;
    }

    public String getContent() {
        return content;
    }
}
