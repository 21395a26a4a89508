/*
 * Read-only tournament record: an integer id, then name, start time, teams and one value each for
 * T20, one-day and test formats, all as strings.
 */
package com.miladex.cricketkhela.model.ipllive;

public class Tournament {
    private int id;
    private String name;
    private String startTime;
    private String teams;
    /**
     * The format values are strings, not flags or counts, and nothing here interprets them.
     */
    private String t20;
    private String oneDay;
    private String test;

    public int getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getName() {
        return name;
    }

    public String getTeams() {
        return teams;
    }

    public String getT20() {
        return t20;
    }

    public String getOneDay() {
        return oneDay;
    }

    public String getTest() {
        return test;
    }
}
