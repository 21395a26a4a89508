/*
 * Holds one response with a status, a msg and a list of Player entries, which starts empty and so
 * reads as empty when never assigned.
 */
package com.miladex.cricketkhela.dataapi;

import com.miladex.cricketkhela.model.ipllive.Player;

import java.util.ArrayList;
import java.util.List;

public class TeamPlayerApi {
    private String status;
    private String msg;
    private List<Player> players = new ArrayList<>();

    public String getMessage() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public List<Player> getPlayers() {
        return players;
    }
}
