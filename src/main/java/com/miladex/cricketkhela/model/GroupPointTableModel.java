/*
 * Read-only mapping of a two-group points table, with one row per team in each group. Nothing in
 * these classes assigns a field, so every value is whatever the JSON reader sets. A missing list
 * stays null, and a missing count stays 0. Rows of both groups have the same shape, because
 * GroupBBean adds nothing to GroupABean.
 */
package com.miladex.cricketkhela.model;

import java.util.List;

/**
 * Two-group points table: {"groupA":[{team}],"groupB":[{team}]}, each team being
 * {"team_icon":"http://...","team_name":"India","played":3,"won":2,"lost":1,"tie":0,"points":4,
 * "run_rate":"+0.512"}.
 */
public class GroupPointTableModel {
    /**
     * Null rather than empty when the JSON has no groupA key, since no initializer sets it; check
     * before iterating.
     */
    private List<GroupABean> groupA;
    private List<GroupBBean> groupB;

    public List<GroupABean> getGroupA() {
        return groupA;
    }

    public List<GroupBBean> getGroupB() {
        return groupB;
    }

    /**
     * The counts are ints that read 0 when absent, while run_rate stays a String so a signed value
     * such as "+0.512" keeps its sign as sent.
     */
    public static class GroupABean {
        private String team_icon;
        private String team_name;
        private int played;
        private int won;
        private int lost;
        private int tie;
        private int points;
        private String run_rate;

        public String getTeam_icon() {
            return team_icon;
        }

        public String getTeam_name() {
            return team_name;
        }

        public int getPlayed() {
            return played;
        }

        public int getWon() {
            return won;
        }

        public int getLost() {
            return lost;
        }

        public int getTie() {
            return tie;
        }

        public int getPoints() {
            return points;
        }

        public String getRun_rate() {
            return run_rate;
        }
    }

    /**
     * A team of group B; its fields are those of a group A team.
     */
    public static class GroupBBean extends GroupABean {
    }
}
