/*
 * Holds one batting record against an opposing team: the player, runs, balls faced and strike
 * rate, all kept as text.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

import com.miladex.cricketkhela.dataapi.model.PlayerContent;

public class ProlificBatting {

    private String teamid_against;
    private PlayerContent Player;
    /**
     * Runs are a plain string here, unlike TopsBatting, which wraps them in a RunsScored object
     * with a not-out marker.
     */
    private String RunsScored;
    private String BallsFaced;
    private String StrikeRate;

    public String getTeamid_against() {
        return teamid_against;
    }

    public PlayerContent getPlayer() {
        return Player;
    }

    public String getRunsScored() {
        return RunsScored;
    }

    public String getBallsFaced() {
        return BallsFaced;
    }

    public String getStrikeRate() {
        return StrikeRate;
    }
}
