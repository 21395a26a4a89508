package com.miladex.cricketkhela.model.ipllive;

/**
 * One comment on a news item: the commenter's name, the text and when it was posted.
 */
public class Comment {
    private String name;
    private String comment;
    private String timestamp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
