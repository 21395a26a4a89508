/*
 * Binds Profile to BattingProfile, so each format yields batting figures; toString gives a fixed
 * label, not the contents.
 */
package com.miladex.cricketkhela.dataapi.model;

public class Batting extends Profile<BattingProfile>{

    @Override
    public String toString() {
        return "BattingProfile";
    }
}
