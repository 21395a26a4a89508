package com.miladex.cricketkhela.model.ipllive;

/**
 * One player of a TeamPlayerApi list; no caller reads its fields.
 */
public class Player {
}
