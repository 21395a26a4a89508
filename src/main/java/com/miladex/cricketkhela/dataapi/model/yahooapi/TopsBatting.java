/*
 * Holds one top batting record against an opposing team: the player, runs, balls faced and strike
 * rate.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

import com.miladex.cricketkhela.dataapi.model.PlayerContent;

public class TopsBatting {

    private String teamid_against;
    private PlayerContent Player;
    /**
     * Runs come as a RunsScored object that carries a not-out marker beside the count, unlike the
     * plain string in ProlificBatting.
     */
    private RunsScored RunsScored;
    private String BallsFaced;
    private String StrikeRate;

    public String getTeamid_against() {
        return teamid_against;
    }

    public PlayerContent getPlayer() {
        return Player;
    }

    public RunsScored getRunsScored() {
        return RunsScored;
    }

    public String getBallsFaced() {
        return BallsFaced;
    }

    public String getStrikeRate() {
        return StrikeRate;
    }
}
