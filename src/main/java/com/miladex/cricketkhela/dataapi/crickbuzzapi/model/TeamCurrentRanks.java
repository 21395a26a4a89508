/*
 * Holds one team's ranking entry: name, id, rank, points, rating, match count, match type and the
 * dates of the rank and of the last update. Unlike PlayerCurrentRanks, every field here is a
 * String, including rank, points and rating. Sorting or comparing them numerically therefore needs
 * parsing first, because as text "10" sorts before "9".
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi.model;

public class TeamCurrentRanks {

    private String name;
    private String id;
    private String currentRank;
    private String currentPoints;
    private String currentRating;
    private String matches;
    private String matchTypeId;
    private String currentRankOn;
    private String lastUpdatedOn;

    public String getCurrentRank() {
        return currentRank;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCurrentPoints() {
        return currentPoints;
    }

    public String getCurrentRating() {
        return currentRating;
    }

    public String getMatches() {
        return matches;
    }

    public String getMatchTypeId() {
        return matchTypeId;
    }

    public String getCurrentRankOn() {
        return currentRankOn;
    }

    public String getLastUpdatedOn() {
        return lastUpdatedOn;
    }
}
