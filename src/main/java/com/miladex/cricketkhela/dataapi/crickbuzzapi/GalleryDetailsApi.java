/*
 * Holds one gallery's EventDetails and its list of ImageDetails; the list starts empty, while
 * eventDetails stays null when never filled.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi;

import com.miladex.cricketkhela.model.crickbuzz.gallery.EventDetails;
import com.miladex.cricketkhela.model.crickbuzz.gallery.ImageDetails;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GalleryDetailsApi {
    /**
     * Both annotations map JSON keys containing spaces, which can't be Java field names, onto
     * these fields.
     */
    @SerializedName("Event Details")
    private EventDetails eventDetails;

    @SerializedName("Image Details")
    private List<ImageDetails> imageDetailsList = new ArrayList<>();

    public EventDetails getEventDetails() {
        return eventDetails;
    }

    public List<ImageDetails> getImageDetailsList() {
        return imageDetailsList;
    }
}
