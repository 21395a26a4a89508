package com.miladex.cricketkhela.model;

/**
 * A live match of a LiveMatchApi list: two teams, each with up to two score lines.
 */
public class LiveMatch {
    private Team team1;
    private Team team2;

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public static class Team {
        private String teamName;
        private String score;
        private String score1;

        public String getTeamName() {
            return teamName;
        }

        public String getScore() {
            return score;
        }

        public String getScore1() {
            return score1;
        }
    }
}
