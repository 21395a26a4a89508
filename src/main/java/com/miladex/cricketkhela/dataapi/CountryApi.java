/*
 * Holds one response with a status, a message and a list of Country entries; with no setters,
 * fields get values only through reflection.
 */
package com.miladex.cricketkhela.dataapi;

import com.miladex.cricketkhela.model.ipllive.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryApi {
    private String status;

    private  List<Country> countries = new ArrayList<>();
    private String msg;

    public String getMessage() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public List<Country> getCountries() {
        return countries;
    }
}
