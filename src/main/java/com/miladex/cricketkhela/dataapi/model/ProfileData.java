/*
 * Groups a player's Batting and Bowling per-format figures under PlayerStats; either is null if
 * absent.
 */
package com.miladex.cricketkhela.dataapi.model;

public class ProfileData {

    private Batting batting;
    private Bowling bowling;

    public Batting getBatting() {
        return batting;
    }

    public Bowling getBowling() {
        return bowling;
    }
}
