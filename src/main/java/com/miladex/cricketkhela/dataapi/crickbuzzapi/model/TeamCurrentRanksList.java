/*
 * Wraps the list of TeamCurrentRanks entries; the list starts empty, so an unfilled instance
 * returns no entries instead of null.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi.model;

import java.util.ArrayList;
import java.util.List;

public class TeamCurrentRanksList {

    private List<TeamCurrentRanks> teamCurrentRanks = new ArrayList<>();

    public List<TeamCurrentRanks> getTeamCurrentRankses() {
        return teamCurrentRanks;
    }
}
