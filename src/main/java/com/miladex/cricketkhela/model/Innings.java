package com.miladex.cricketkhela.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups one innings' batting, bowling, did-not-bat, fall-of-wicket lists and a summary. Unlike
 * the entries it holds, this class is not Parcelable.
 */
public class Innings {
    private List<Batting> batting;
    private List<Bowling> bowling;
    private List<Player> dnb;
    private List<FallOfWicket> fow;
    private InningsSummary summary;

    /**
     * The lists start empty, so callers can iterate them without null checks. The summary stays
     * null unless it is set by other means. The getters hand out these same list objects, so any
     * change made through them alters this innings.
     */
    public Innings() {
        batting = new ArrayList<Batting>();
        bowling = new ArrayList<Bowling>();
        dnb = new ArrayList<Player>();
        fow = new ArrayList<FallOfWicket>();
    }

    public List<Batting> getBatting() {
        return batting;
    }

    public List<Bowling> getBowling() {
        return bowling;
    }

    public List<Player> getDnb() {
        return dnb;
    }

    public List<FallOfWicket> getFow() {
        return fow;
    }

    public InningsSummary getSummary() {
        return summary;
    }
}
