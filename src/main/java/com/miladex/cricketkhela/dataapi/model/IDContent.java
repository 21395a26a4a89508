/*
 * Holds a player name with an id and three source-specific ids, all as text. Any id absent from
 * the input stays null.
 */
package com.miladex.cricketkhela.dataapi.model;

public class IDContent {

    private String id;
    private String cricinfoID;
    private String yahooID;
    private String cricapiID;
    private String playerName;

    public String getId() {
        return id;
    }

    public String getCricinfoID() {
        return cricinfoID;
    }

    public String getYahooID() {
        return yahooID;
    }

    public String getCricapiID() {
        return cricapiID;
    }

    public String getPlayerName() {
        return playerName;
    }
}
