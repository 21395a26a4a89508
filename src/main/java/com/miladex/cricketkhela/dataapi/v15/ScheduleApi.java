/*
 * Carries a match schedule response: a numeric status, a message and a list of matches. Each match
 * holds two team names and icons, a status, date and time strings, a second date string and a
 * venue. All of these have plain getters and setters with no checks.
 */
package com.miladex.cricketkhela.dataapi.v15;

import java.util.ArrayList;
import java.util.List;

public class ScheduleApi {
    /**
     * An int field defaults to 0, so a status that is never set reads as 0, not null.
     */
    private int status;
    private String msg;
    /**
     * Starts as an empty list; getMatches hands out this same list, so callers that modify it
     * change this response.
     */
    private List<ScheduleMatch> matches = new ArrayList<ScheduleMatch>();

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ScheduleMatch> getMatches() {
        return matches;
    }

    public void setMatches(List<ScheduleMatch> matches) {
        this.matches = matches;
    }

    /**
     * Non-static inner class, so each ScheduleMatch keeps a hidden reference to its ScheduleApi,
     * and constructing one needs that instance, as in api.new ScheduleMatch().
     */
    public class ScheduleMatch {
        private String id;
        private String team1_name;
        private String team2_name;
        private String team1_icon;
        private String team2_icon;
        /**
         * Match status is a String, while the response status above is an int.
         */
        private String status;
        /**
         * Date and time come as separate unparsed strings, so sorting by them only works if their
         * text order matches time order.
         */
        private String match_date;
        private String match_time;
        /**
         * match_date_bn is a second date string kept beside match_date; the two are never checked
         * against each other here.
         */
        private String match_date_bn;
        private String venue;


        public String getVenue() {
            return venue;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeam1_name() {
            return team1_name;
        }

        public void setTeam1_name(String team1_name) {
            this.team1_name = team1_name;
        }

        public String getTeam2_name() {
            return team2_name;
        }

        public void setTeam2_name(String team2_name) {
            this.team2_name = team2_name;
        }

        public String getTeam1_icon() {
            return team1_icon;
        }

        public void setTeam1_icon(String team1_icon) {
            this.team1_icon = team1_icon;
        }

        public String getTeam2_icon() {
            return team2_icon;
        }

        public void setTeam2_icon(String team2_icon) {
            this.team2_icon = team2_icon;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMatch_date() {
            return match_date;
        }

        public void setMatch_date(String match_date) {
            this.match_date = match_date;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getMatch_date_bn() {
            return match_date_bn;
        }

        public void setMatch_date_bn(String match_date_bn) {
            this.match_date_bn = match_date_bn;
        }
    }
}
