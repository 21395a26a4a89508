/*
 * Read-only match record holding identifiers, series and stage details, a nested Venue, start and
 * end dates in two separate forms, and a list of Team entries.
 */
package com.miladex.cricketkhela.model.yahoo;

import java.util.ArrayList;

public class Match {
    private String matchid;
    private String group;
    private String stage;
    private String status;
    private String MatchNo;
    private String mtype;
    private String series_name;
    private String series_id;
    /**
     * The field name matches its type name, so inside this class a bare Venue in an expression
     * refers to the field, not the type.
     */
    private Venue Venue;
    private String StartDate;
    private String EndDate;
    private String MatchTimeSpan;
    private String date_match_start;
    private String date_match_end;
    /**
     * Starts as an empty list rather than null, so getTeam returns a list even when no teams were
     * populated.
     */
    private ArrayList<Team> Team = new ArrayList<>();

    public String getGroup() {
        return group;
    }

    public String getMatchid() {
        return matchid;
    }

    public String getMtype() {
        return mtype;
    }

    public String getSeriesId() {
        return series_id;
    }

    public String getSeriesName() {
        return series_name;
    }

    public String getStage() {
        return stage;
    }

    public String getStatus() {
        return status;
    }

    public String getMatchNo() {
        return MatchNo;
    }

    public Venue getVenue() {
        return Venue;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getMatchTimeSpan() {
        return MatchTimeSpan;
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes also changes this match.
     */
    public ArrayList<Team> getTeam() {
        return Team;
    }

    /**
     * This date pair is kept apart from StartDate and EndDate, and nothing here links or
     * reconciles them.
     */
    public String getDateMatchStart() {
        return date_match_start;
    }

    public String getDateMatchEnd() {
        return date_match_end;
    }
}
