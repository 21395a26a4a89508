/*
 * Holds a run count together with its not-out marker, both as raw strings.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

public class RunsScored {

    private String not_out;
    private String content;

    public String getNot_out() {
        return not_out;
    }

    public String getContent() {
        return content;
    }
}
