/*
 * Wraps a list of LiveMatch items that starts empty, so an unassigned instance returns an empty
 * list.
 */
package com.miladex.cricketkhela.dataapi;

import com.miladex.cricketkhela.model.LiveMatch;

import java.util.ArrayList;
import java.util.List;

public class LiveMatchApi {
    private List<LiveMatch> items = new ArrayList<LiveMatch>();

    public List<LiveMatch> getItems() {
        return items;
    }
}
