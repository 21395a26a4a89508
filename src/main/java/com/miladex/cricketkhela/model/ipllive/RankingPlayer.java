/*
 * Read-only ranking row for one player: an integer rank plus name, country and rating held as
 * text.
 */
package com.miladex.cricketkhela.model.ipllive;

public class RankingPlayer {
    private int rank;
    /**
     * Fields use snake_case while their getters use camelCase names.
     */
    private String player_name;
    private String player_country;
    private String player_rating;

    public int getRank() {
        return rank;
    }

    public String getPlayerName() {
        return player_name;
    }

    public String getPlayerCountry() {
        return player_country;
    }

    public String getPlayerRating() {
        return player_rating;
    }
}
