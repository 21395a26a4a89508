package com.miladex.cricketkhela.model.ipllive;

/**
 * One country of a CountryApi list; no caller reads its fields.
 */
public class Country {
}
