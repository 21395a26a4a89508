/*
 * Binds Profile to BowlingProfile, so each format yields bowling figures; toString gives a fixed
 * label, not the contents.
 */
package com.miladex.cricketkhela.dataapi.model;

public class Bowling extends Profile<BowlingProfile>{

    @Override
    public String toString() {
        return "BowlingProfile";
    }
}
