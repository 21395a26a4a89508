package com.miladex.cricketkhela.model;

/**
 * Match summary of a LiveMatchDetailsApi answer; no caller reads its fields.
 */
public class Summary {
}
