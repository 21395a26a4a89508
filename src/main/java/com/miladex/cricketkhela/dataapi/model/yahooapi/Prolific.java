/*
 * Groups the bowling and batting records of a tally; both stay null unless filled from outside the
 * class.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

public class Prolific {

    private ProlificBowling Bowling;
    private ProlificBatting Batting;

    public ProlificBowling getBowling() {
        return Bowling;
    }

    public ProlificBatting getBatting() {
        return Batting;
    }
}
