/*
 * Holds one response with a status, a msg and a list of RankingTeam entries, which starts empty
 * and so reads as empty when never assigned.
 */
package com.miladex.cricketkhela.dataapi;

import com.miladex.cricketkhela.model.ipllive.RankingTeam;

import java.util.ArrayList;
import java.util.List;

public class RankingTeamApi {

    private String status;
    private String msg;
    private List<RankingTeam> ranking = new ArrayList<>();

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public List<RankingTeam> getRanking() {
        return ranking;
    }
}
