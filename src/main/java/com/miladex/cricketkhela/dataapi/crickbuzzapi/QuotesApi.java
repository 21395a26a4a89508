/*
 * Wraps a list of Quotes that starts empty, so an unassigned instance returns an empty list.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi;

import com.miladex.cricketkhela.model.crickbuzz.quotes.Quotes;

import java.util.ArrayList;
import java.util.List;

public class QuotesApi {
    private List<Quotes> quotes = new ArrayList<>();

    public List<Quotes> getQuotes() {
        return quotes;
    }
}
