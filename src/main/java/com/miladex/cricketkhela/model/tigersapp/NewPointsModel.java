/*
 * Mutable row type for a grouped points table: the outer class holds nothing, and each PointsBean
 * is filled field by field through its setters. The counts are ints that start at 0, so a count
 * whose setter was never called reads as zero rather than as missing. teamName and runrate start
 * null.
 */
package com.miladex.cricketkhela.model.tigersapp;

/**
 * Holder for one team row of a grouped points table, {"group":{"Group A":[{...}]}}; the rows are
 * read by hand from the JSON and filled through the setters.
 */
public class NewPointsModel {

    /**
     * Static, so a row can be created without an enclosing NewPointsModel instance.
     */
    public static class PointsBean {
        private String teamName;
        private int played;
        private int won;
        private int lost;
        private int noresults;
        private int tie;
        private int pointsscored;
        /**
         * Kept as a String so a signed value keeps its sign and digits exactly as given.
         */
        private String runrate;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public int getPlayed() {
            return played;
        }

        public void setPlayed(int played) {
            this.played = played;
        }

        public int getWon() {
            return won;
        }

        public void setWon(int won) {
            this.won = won;
        }

        public int getLost() {
            return lost;
        }

        public void setLost(int lost) {
            this.lost = lost;
        }

        public int getNoresults() {
            return noresults;
        }

        public void setNoresults(int noresults) {
            this.noresults = noresults;
        }

        public int getTie() {
            return tie;
        }

        public void setTie(int tie) {
            this.tie = tie;
        }

        public int getPointsscored() {
            return pointsscored;
        }

        public void setPointsscored(int pointsscored) {
            this.pointsscored = pointsscored;
        }

        public String getRunrate() {
            return runrate;
        }

        public void setRunrate(String runrate) {
            this.runrate = runrate;
        }
    }
}
