/*
 * Outermost holder of the nesting YahooApi, Query, Results, TeamProfile.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

public class YahooApi {
    private Query query;

    public Query getQuery() {
        return query;
    }

}
