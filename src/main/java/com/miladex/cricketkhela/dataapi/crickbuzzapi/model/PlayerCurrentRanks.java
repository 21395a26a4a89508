/*
 * Holds one player's ranking entry: identity and country, current and highest rank and rating, the
 * dates and opponent tied to the highest rating, and trend, avg and difference text. There are no
 * setters or constructor, so values arrive only through reflective binding. Otherwise the int
 * fields read 0 and the String fields null. PlayerCurrentRanksList groups these entries.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi.model;

public class PlayerCurrentRanks {

    private String name;
    private int id;
    private String country;
    private String trend;
    private int countryId;
    private int matchTypeId;
    private int currentRank;
    /**
     * avg and difference are kept as text, unlike the numeric rank and rating fields, so callers
     * must parse them before doing arithmetic.
     */
    private String avg;
    private String difference;
    private int currentRating;
    private int highestRating;
    private int highestRank;
    private String currentRankOn;
    private String highestRatingOn;
    private String highestRatingAgainst;
    private String shortName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCountry() {
        return country;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCurrentRank() {
        return currentRank;
    }

    public int getCurrentRating() {
        return currentRating;
    }

    public String getCurrentRankOn() {
        return currentRankOn;
    }

    public int getHighestRank() {
        return highestRank;
    }

    public int getHighestRating() {
        return highestRating;
    }

    public String getHighestRatingAgainst() {
        return highestRatingAgainst;
    }

    public String getHighestRatingOn() {
        return highestRatingOn;
    }

    public int getMatchTypeId() {
        return matchTypeId;
    }

    public String getAvg() {
        return avg;
    }

    public String getDifference() {
        return difference;
    }

    public String getTrend() {
        return trend;
    }
}
