/*
 * Read-only team entry within a match, with an id, a role string and the team name.
 */
package com.miladex.cricketkhela.model.yahoo;

public class Team {
    private String teamid;
    private String role;
    /**
     * This field shares the class name and holds the team name returned by getTeam.
     */
    private String Team;

    public String getTeam() {
        return Team;
    }

    public String getRole() {
        return role;
    }

    public String getTeamId() {
        return teamid;
    }
}
