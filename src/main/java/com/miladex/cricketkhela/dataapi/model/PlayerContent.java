/*
 * Base entry with a person id and first and last names, which Captain and Coach extend so they
 * share these identity fields.
 */
package com.miladex.cricketkhela.dataapi.model;

public class PlayerContent {

    private String personid;
    private String FirstName;
    private String LastName;

    public String getPersonid() {
        return personid;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }
}
