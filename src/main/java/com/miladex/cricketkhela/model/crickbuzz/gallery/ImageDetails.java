package com.miladex.cricketkhela.model.crickbuzz.gallery;

/**
 * Read-only holder of one image's details. It keeps an id, a caption, a headline, three URL
 * strings, and width and height strings for the default and large sizes. No setters or
 * constructors are declared, so each field stays null until something outside this class assigns
 * it.
 */
public class ImageDetails {
    private String id;
    private String url;
    private String urlLarge;
    private String urlXLarge;
    private String wth;
    private String ht;
    private String wthLarge;
    private String htLarge;
    private String cap;
    private String hline;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlLarge() {
        return urlLarge;
    }

    public String getUrlXLarge() {
        return urlXLarge;
    }

    public String getWth() {
        return wth;
    }

    public String getHt() {
        return ht;
    }

    public String getWthLarge() {
        return wthLarge;
    }

    public String getHtLarge() {
        return htLarge;
    }

    public String getCap() {
        return cap;
    }

    public String getHline() {
        return hline;
    }
}
