/*
 * A PlayerContent entry with an added role text for a coach.
 */
package com.miladex.cricketkhela.dataapi.model;

public class Coach extends PlayerContent{

    private String role;

    public String getRole() {
        return role;
    }
}
