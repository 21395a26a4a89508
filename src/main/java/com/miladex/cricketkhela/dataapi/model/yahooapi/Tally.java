/*
 * Holds one tally row of a team profile: match counts such as wins, losses, ties and played, plus
 * the highest innings, the top performers and the prolific performers. Every count is a string, so
 * any arithmetic needs parsing first. There are no setters, so each field stays null unless it is
 * written from outside the class's methods.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

public class Tally {

    /**
     * mtype and teamid_against are kept as raw strings and are never checked here.
     */
    private String mtype;
    private String teamid_against;
    private String Name;
    private String Wins;
    private String Losses;
    private String Ties;
    private String NoResults;
    /**
     * HomeWins and AwayWins are stored apart from Wins, and no code here checks that they add up
     * to it.
     */
    private String HomeWins;
    private String AwayWins;
    private String Played;
    private com.miladex.cricketkhela.dataapi.model.HighestInningSummary HighestInningSummary;
    private Tops Tops;
    private Prolific Prolific;

    public String getMtype() {
        return mtype;
    }

    public String getTeamid_against() {
        return teamid_against;
    }

    public String getName() {
        return Name;
    }

    public String getWins() {
        return Wins;
    }

    public String getLosses() {
        return Losses;
    }

    public String getTies() {
        return Ties;
    }

    public String getNoResults() {
        return NoResults;
    }

    public String getHomeWins() {
        return HomeWins;
    }

    public String getAwayWins() {
        return AwayWins;
    }

    public String getPlayed() {
        return Played;
    }

    public com.miladex.cricketkhela.dataapi.model.HighestInningSummary getHighestInningSummary() {
        return HighestInningSummary;
    }

    public Tops getTops() {
        return Tops;
    }

    public Prolific getProlific() {
        return Prolific;
    }
}
