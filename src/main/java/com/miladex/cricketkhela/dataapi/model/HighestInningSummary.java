/*
 * Pairs a match id with a Score of runs and wickets.
 */
package com.miladex.cricketkhela.dataapi.model;

public class HighestInningSummary {

    private String matchid;
    private Score Score;

    public String getMatchid() {
        return matchid;
    }

    public Score getScore() {
        return Score;
    }
}
