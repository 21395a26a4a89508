/*
 * Root of the player rankings tree: one PlayerFormat per format (ODI, TEST, T20), each split into
 * batting, bowling and all-rounder lists.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi.model;

public class SportsFormat {

    private PlayerFormat ODI;
    private PlayerFormat TEST;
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
