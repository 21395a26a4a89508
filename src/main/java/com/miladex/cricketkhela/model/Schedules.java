/*
 * Read-only holder of a series schedule list, with one ScheduleBean per fixture. Team ids and
 * names stay strings, and the start time is a number. No field is assigned in code, so a key
 * missing from the JSON leaves null, or 0 for startDate.
 */
package com.miladex.cricketkhela.model;

import java.util.List;

/**
 * Series schedule: {"schedule":[{"team1Id":"6","team1Name":"India","team2Id":"7",
 * "team2Name":"Pakistan","startDate":1560000000000,"matchDesc":"1st ODI","ground":"...",
 * "city":"...","status":""}]}. startDate is epoch milliseconds.
 */
public class Schedules {
    /**
     * Null when the JSON lacks the schedule array.
     */
    private List<ScheduleBean> schedule;

    public List<ScheduleBean> getSchedule() {
        return schedule;
    }

    public static class ScheduleBean {
        private String team1Id;
        private String team1Name;
        private String team2Id;
        private String team2Name;
        /**
         * A long because epoch milliseconds do not fit an int: 1560000000000 is far above the int
         * limit of 2147483647.
         */
        private long startDate;
        private String matchDesc;
        private String ground;
        private String city;
        private String status;

        public String getTeam1Id() {
            return team1Id;
        }

        public String getTeam1Name() {
            return team1Name;
        }

        public String getTeam2Id() {
            return team2Id;
        }

        public String getTeam2Name() {
            return team2Name;
        }

        public long getStartDate() {
            return startDate;
        }

        public String getMatchDesc() {
            return matchDesc;
        }

        public String getGround() {
            return ground;
        }

        public String getCity() {
            return city;
        }

        public String getStatus() {
            return status;
        }
    }
}
