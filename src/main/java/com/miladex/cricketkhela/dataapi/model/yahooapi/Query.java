/*
 * Middle layer of the nesting, between YahooApi and Results.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

public class Query {
    private Results results;

    public Results getResults() {
        return results;
    }
}
