/*
 * Holds one top bowling record against an opposing team: the player, wickets taken and runs given,
 * all as raw strings with no parsing or checks.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

import com.miladex.cricketkhela.dataapi.model.PlayerContent;

public class TopsBowling {

    private String teamid_against;
    private PlayerContent Player;
    private String WicketsTaken;
    private String RunsGiven;

    public String getTeamid_against() {
        return teamid_against;
    }

    public PlayerContent getPlayer() {
        return Player;
    }

    public String getWicketsTaken() {
        return WicketsTaken;
    }

    public String getRunsGiven() {
        return RunsGiven;
    }
}
