/*
 * Groups player rankings into one PlayerFormat each for TEST, ODI and T20; any format never
 * assigned stays null.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi;

import com.miladex.cricketkhela.dataapi.crickbuzzapi.model.PlayerFormat;

public class PlayerRankingApi {
    private PlayerFormat TEST;
    private PlayerFormat ODI;
    private PlayerFormat T20;

    public PlayerFormat getTEST() {
        return TEST;
    }

    public PlayerFormat getODI() {
        return ODI;
    }

    public PlayerFormat getT20() {
        return T20;
    }
}
