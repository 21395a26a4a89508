/*
 * Read-only ranking row for one team, with match count, rating and points all held as strings.
 */
package com.miladex.cricketkhela.model.ipllive;

public class RankingTeam {
    private String team_name;
    /**
     * Counts are text, so sorting them as strings puts "10" before "9" unless they are parsed
     * first.
     */
    private String total_match;
    private String team_rating;
    private String team_points;

    public String getTeamName() {
        return team_name;
    }

    public String getTotalMatch() {
        return total_match;
    }

    public String getTeamRating() {
        return team_rating;
    }

    public String getTeamPoints() {
        return team_points;
    }
}
