package com.miladex.cricketkhela;

/**
 * Plain data holder for a cricket match or team entry, with one string field per value and a
 * getter and setter for each.
 */
public class MovieModel1 {
    private String first_flag;
    private String second_flag;
    private String teams;
    private String match_date;
    private String match_number;
    private String venue;
    private String result;
    private String players;
    private String team_name;
    private String burt;
    private String flag;

    public String getFirst_flag() {
        return first_flag;
    }

    public void setFirst_flag(String first_flag) {
        this.first_flag = first_flag;
    }

    public String getSecond_flag() {
        return second_flag;
    }

    public void setSecond_flag(String second_flag) {
        this.second_flag = second_flag;
    }

    public String getTeams() {
        return teams;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    /**
     * Some accessor names differ from their fields: getDate and setMatch_date use match_date,
     * getMatchNumber uses match_number, and getTeamName and setTeamName use team_name.
     */
    public String getDate() {
        return match_date;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
    }

    public String getMatchNumber() {
        return match_number;
    }

    public void setMatch_number(String match_number) {
        this.match_number = match_number;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPlayers() {
        return players;
    }

    public void setPlayers(String players) {
        this.players = players;
    }

    public String getTeamName() {
        return team_name;
    }

    public void setTeamName(String teamName) {
        this.team_name = teamName;
    }


    /**
     * The image accessors read and write the flag field; first_flag and second_flag have their own
     * separate accessors.
     */
    public String getImage() {
        return flag;
    }

    public void setImage(String image) {
        this.flag = image;
    }

    public String getBurt() {
        return burt;
    }

    public void setBurt(String burt) {
        this.burt = burt;
    }

}
