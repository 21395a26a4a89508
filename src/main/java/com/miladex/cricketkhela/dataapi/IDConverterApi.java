/*
 * Holds one response with a status, a message and a list of IDContent entries, which starts empty
 * and so reads as empty when never assigned.
 */
package com.miladex.cricketkhela.dataapi;

import com.miladex.cricketkhela.dataapi.model.IDContent;

import java.util.ArrayList;
import java.util.List;

public class IDConverterApi {
    private String status;
    private String message;
    private List<IDContent> content = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public List<IDContent> getContent() {
        return content;
    }
}
