/*
 * Groups the top bowling and batting records, the counterpart of Prolific within a tally.
 */
package com.miladex.cricketkhela.dataapi.model.yahooapi;

public class Tops {

    private TopsBowling Bowling;
    private TopsBatting Batting;

    public TopsBowling getBowling() {
        return Bowling;
    }

    public TopsBatting getBatting() {
        return Batting;
    }
}
