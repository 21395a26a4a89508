/*
 * Holds a player's profile: names, country, birth and age text, batting and bowling styles, role,
 * teams, profile text and image URL. The figures sit in data, a ProfileData whose Batting and
 * Bowling each hold one profile per format. A test batting average is therefore reached through
 * getData().getBatting().getTests().getAve(). Any missing link in that chain is null, so check
 * each step.
 */
package com.miladex.cricketkhela.dataapi.model;

public class PlayerStats {

    private String country;
    private String name;
    private String fullName;
    private String born;
    private String currentAge;
    private String battingStyle;
    private String bowlingStyle;
    private String majorTeams;
    private String playingRole;
    private String profile;
    private ProfileData data;
    private String imageURL;

    public String getImageURL() {
        return imageURL;
    }

    public String getCountry() {
        return country;
    }

    public String getProfile() {
        return profile;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public String getBattingStyle() {
        return battingStyle;
    }

    public String getPlayingRole() {
        return playingRole;
    }

    public String getMajorTeams() {
        return majorTeams;
    }

    public String getCurrentAge() {
        return currentAge;
    }

    public String getBorn() {
        return born;
    }

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }

    public ProfileData getData() {
        return data;
    }
}
