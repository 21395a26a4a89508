/*
 * Holds one response with a status, a msg and two lists, SportsNews contents and Comment entries;
 * nothing sets the fields except reflection.
 */
package com.miladex.cricketkhela.dataapi;

import com.miladex.cricketkhela.model.SportsNews;
import com.miladex.cricketkhela.model.ipllive.Comment;

import java.util.ArrayList;
import java.util.List;

public class SportsNewsApi {
    private String status;
    private String msg;
    private List<SportsNews> contents = new ArrayList<>();
    /**
     * Both lists start empty, so a response that fills only one of them leaves the other as an
     * empty list.
     */
    private List<Comment> comments = new ArrayList<>();

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public List<SportsNews> getContents() {
        return contents;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
