/*
 * Holds an Index and a list of gallery MatchDetails; the list starts empty, so it reads as empty
 * when never filled.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi;

import com.miladex.cricketkhela.model.crickbuzz.Index;
import com.miladex.cricketkhela.model.crickbuzz.gallery.MatchDetails;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GalleryApi {
    private Index Index;
    /**
     * Maps the JSON key "Match Details", which has a space and so can't be a Java field name.
     */
    @SerializedName("Match Details")
    private List<MatchDetails> matchDetailsList = new ArrayList<>();

    public Index getIndex() {
        return Index;
    }

    public List<MatchDetails> getMatchDetailsList() {
        return matchDetailsList;
    }
}
