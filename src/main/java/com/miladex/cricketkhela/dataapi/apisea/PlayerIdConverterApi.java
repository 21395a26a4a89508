/*
 * Holds one response with a status, a msg and a list of ContentInfo entries; the list starts empty
 * and so reads as empty if never assigned.
 */
package com.miladex.cricketkhela.dataapi.apisea;

import com.miladex.cricketkhela.dataapi.apisea.model.ContentInfo;

import java.util.ArrayList;
import java.util.List;

public class PlayerIdConverterApi {
    private String status;
    private String msg;

    private List<ContentInfo> content = new ArrayList<>();

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public List<ContentInfo> getContent() {
        return content;
    }
}
