/*
 * Wraps a list of PlayerContent entries; it starts empty, so an unfilled instance returns no
 * entries rather than null.
 */
package com.miladex.cricketkhela.dataapi.model;

import java.util.ArrayList;
import java.util.List;

public class Player {

    private List<PlayerContent>Player = new ArrayList<>();
    public List<PlayerContent> getPlayer(){
        return Player;
    }
}
