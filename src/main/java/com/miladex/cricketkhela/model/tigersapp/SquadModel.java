/*
 * Read-only team list pairing each team's id with its name. Both are Strings, so an id like "2"
 * must be parsed before numeric use. squads is null when absent.
 */
package com.miladex.cricketkhela.model.tigersapp;

import java.util.List;

/**
 * Team list JSON: {"squads":[{"teamId":"2","teamName":"India"}]}.
 */
public class SquadModel {
    private List<SquadsBean> squads;

    public List<SquadsBean> getSquads() {
        return squads;
    }

    public static class SquadsBean {
        private String teamId;
        private String teamName;

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }
    }
}
