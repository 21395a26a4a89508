/*
 * Groups the batting, bowling and all-rounder ranking lists for one match format, and SportsFormat
 * holds one of these per format. Any category missing from the input stays null, so check each
 * getter.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi.model;

public class PlayerFormat {

    private PlayerCurrentRanksList batting;
    private PlayerCurrentRanksList bowling;
    private PlayerCurrentRanksList allrounder;

    public PlayerCurrentRanksList getBatting() {
        return batting;
    }

    public PlayerCurrentRanksList getBowling() {
        return bowling;
    }

    public PlayerCurrentRanksList getAllrounder() {
        return allrounder;
    }
}
