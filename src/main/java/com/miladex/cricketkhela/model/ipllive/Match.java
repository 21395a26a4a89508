/*
 * Read-only record of one match: a numeric id, then time, two team names, match type, location,
 * per-team scores and a summary, all held as text.
 */
package com.miladex.cricketkhela.model.ipllive;

public class Match {
    /**
     * Nothing in this class assigns it, so getId returns 0 if it is never populated.
     */
    private int id;
    private String time;
    private String team1;
    private String team2;
    private String matchType;
    private String location;
    /**
     * Scores are plain strings, so a caller must parse them before doing any arithmetic.
     */
    private String team1Score;
    private String team2Score;
    private String summary;

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getLocation() {
        return location;
    }

    public String getTeam1Score() {
        return team1Score;
    }

    public String getTeam2Score() {
        return team2Score;
    }

    public String getSummary() {
        return summary;
    }
}
