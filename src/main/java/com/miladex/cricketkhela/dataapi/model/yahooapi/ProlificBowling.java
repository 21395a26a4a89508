/*
 * Holds one bowling record against an opposing team: the player and the wickets taken, kept as
 * text with no parsing.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

import com.miladex.cricketkhela.dataapi.model.PlayerContent;

public class ProlificBowling {

    private String teamid_against;
    private PlayerContent Player;
    /**
     * Wickets stay a string, so callers must parse it and handle null themselves.
     */
    private String WicketsTaken;

    public String getTeamid_against() {
        return teamid_against;
    }

    public PlayerContent getPlayer() {
        return Player;
    }

    public String getWicketsTaken() {
        return WicketsTaken;
    }
}
