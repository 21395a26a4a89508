/*
 * Wraps one category's PlayerCurrentRanks entries; the list starts empty, so an unfilled instance
 * returns no entries rather than null.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi.model;

import java.util.ArrayList;
import java.util.List;

public class PlayerCurrentRanksList {

    List<PlayerCurrentRanks> playerCurrentRanks = new ArrayList<>();

    public List<PlayerCurrentRanks> getPlayerCurrentRanks() {
        return playerCurrentRanks;
    }
}
