package com.miladex.cricketkhela.model.crickbuzz;

/**
 * Read-only holder of a count, an image string and a match string; count is 0 unless assigned.
 */
public class Index {
    private int count;
    private String img;
    private String match;

    public int getCount() {
        return count;
    }

    public String getMatch() {
        return match;
    }

    public String getImg() {
        return img;
    }
}
