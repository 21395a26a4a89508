/*
 * Holds three TeamCurrentRanksList values in fields named TEST, ODI and T20. They can be read
 * through getters, but the class has no setters.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi;

import com.miladex.cricketkhela.dataapi.crickbuzzapi.model.TeamCurrentRanksList;

public class TeamRankingApi {

    private TeamCurrentRanksList TEST;
    private TeamCurrentRanksList ODI;
    private TeamCurrentRanksList T20;


    public TeamCurrentRanksList getTEST() {
        return TEST;
    }

    public TeamCurrentRanksList getODI() {
        return ODI;
    }

    public TeamCurrentRanksList getT20() {
        return T20;
    }
}
