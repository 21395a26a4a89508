/*
 * Holds one response with a status, a msg and a list of RankingPlayer entries, which starts empty
 * and so reads as empty when never assigned.
 */
package com.miladex.cricketkhela.dataapi;

import com.miladex.cricketkhela.model.ipllive.RankingPlayer;

import java.util.ArrayList;
import java.util.List;

public class RankingPlayerApi {
    private String status;
    private String msg;
    private List<RankingPlayer> ranking = new ArrayList<>();

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public List<RankingPlayer> getRanking() {
        return ranking;
    }
}
