/*
 * Nests a Match list two levels deep: callers read getQuery().getResults().getMatch(), where query
 * and results may be null but the list starts empty.
 */
package com.miladex.cricketkhela.dataapi;

import com.miladex.cricketkhela.model.yahoo.Match;

import java.util.ArrayList;

public class YahooApi {
    private Query query;

    public Query getQuery() {
        return query;
    }

    public class Query {
        private Results results;

        public Results getResults() {
            return results;
        }
    }

    public class Results {
        private ArrayList<Match> Match = new ArrayList<>();

        public ArrayList<Match> getMatch() {
            return Match;
        }
    }
}
