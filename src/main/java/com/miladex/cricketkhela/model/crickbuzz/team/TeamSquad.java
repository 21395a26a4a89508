/*
 * Read-only holder of one team's players, each with an id string and a name under f_name. squads
 * stays null if the JSON omits it.
 */
package com.miladex.cricketkhela.model.crickbuzz.team;

import java.util.List;

/**
 * Players of one team: {"squads":[{"id":"576","f_name":"Virat Kohli"}]}.
 */
public class TeamSquad {
    private List<SquadsBean> squads;

    public List<SquadsBean> getSquads() {
        return squads;
    }

    public static class SquadsBean {
        private String id;
        private String f_name;

        public String getId() {
            return id;
        }

        public String getF_name() {
            return f_name;
        }
    }
}
