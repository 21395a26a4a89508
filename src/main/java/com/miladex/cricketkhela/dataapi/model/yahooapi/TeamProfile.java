/*
 * Holds one team's profile: names, description, rankings, captains, coach, tally rows and players.
 * The three lists start empty rather than null, so a caller can iterate them even when nothing has
 * been filled in. Ranking and Captain can also be replaced through their setters.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

import com.miladex.cricketkhela.dataapi.model.Captain;
import com.miladex.cricketkhela.dataapi.model.Coach;
import com.miladex.cricketkhela.dataapi.model.Player;
import com.miladex.cricketkhela.dataapi.model.Ranking;

import java.util.ArrayList;
import java.util.List;

public class TeamProfile {

    private String TeamName;
    private String ShortName;
    private String Description;
    /**
     * Starts as an empty list; setRanking can replace it, and passing null there brings back the
     * null case for later callers.
     */
    private List<Ranking> Ranking = new ArrayList<>();
    private List<Captain> Captain = new ArrayList<>();
    private Coach Coach;
    /**
     * Tally has no setter, so it keeps this empty list unless written from outside the class's
     * methods.
     */
    private List<Tally> Tally = new ArrayList<>();
    /**
     * Named Players, but it holds one Player object, not a list.
     */
    private Player Players;

    public String getTeamName() {
        return TeamName;
    }

    public String getShortName() {
        return ShortName;
    }

    public String getDescription() {
        return Description;
    }

    public List<Ranking> getRanking() {
        return Ranking;
    }

    public void setRanking(List<Ranking> ranking) {
        this.Ranking = ranking;
    }

    public List<Captain> getCaptain() {
        return Captain;
    }

    public void setCaptain(List<Captain> captain) {
        this.Captain = captain;
    }

    public Coach getCoach() {
        return Coach;
    }

    public List<Tally> getTally() {
        return Tally;
    }

    public Player getPlayers() {
        return Players;
    }
}
