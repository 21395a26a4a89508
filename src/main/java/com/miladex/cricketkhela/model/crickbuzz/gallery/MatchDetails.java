package com.miladex.cricketkhela.model.crickbuzz.gallery;

/**
 * Read-only holder of one match entry's id, name, dt, image, URL, and width and height strings. No
 * setters are declared, so each field stays null unless set from outside.
 */
public class MatchDetails {
    private String id;
    private String name;
    private String dt;
    private String wth;
    private String ht;
    private String img;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDt() {
        return dt;
    }

    public String getId() {
        return id;
    }

    public String getWth() {
        return wth;
    }

    public String getHt() {
        return ht;
    }

    public String getImg() {
        return img;
    }
}
