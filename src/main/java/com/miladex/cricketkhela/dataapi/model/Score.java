/*
 * Holds a score as runs and wickets text, as used by HighestInningSummary.
 */
package com.miladex.cricketkhela.dataapi.model;

public class Score {

    private String runs;
    private String wickets;

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }
}
