/*
 * Holds a playerName and four id strings (id, cricinfoID, yahooID, cricapiID); with no setters or
 * constructor, values arrive only by reflection and stay null otherwise.
 */
package com.miladex.cricketkhela.dataapi.apisea.model;

public class ContentInfo {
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
