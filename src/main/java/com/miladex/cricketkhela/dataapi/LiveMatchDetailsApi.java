/*
 * Holds up to four Innings and a Summary for one match; fields have no setters, so they are filled
 * only by reflection.
 */
package com.miladex.cricketkhela.dataapi;

import com.miladex.cricketkhela.model.Innings;
import com.miladex.cricketkhela.model.Summary;

public class LiveMatchDetailsApi {
    /**
     * innings1 to innings4 back getFirstInnings to getFourthInnings in order; any innings never
     * assigned stays null, so callers check before use.
     */
    private Innings innings1;
    private Innings innings2;
    private Innings innings3;
    private Innings innings4;
    private Summary summary;


    public Innings getFirstInnings() {
        return innings1;
    }

    public Innings getSecondInnings() {
        return innings2;
    }

    public Innings getThirdInnings() {
        return innings3;
    }

    public Innings getFourthInnings() {
        return innings4;
    }

    public Summary getSummary() {
        return summary;
    }
}
