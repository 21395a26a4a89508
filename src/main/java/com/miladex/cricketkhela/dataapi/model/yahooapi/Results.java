/*
 * Wraps the single TeamProfile that a query result carries.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

public class Results {
    private TeamProfile TeamProfile;

    public TeamProfile getTeamProfile() {
        return TeamProfile;
    }
}
