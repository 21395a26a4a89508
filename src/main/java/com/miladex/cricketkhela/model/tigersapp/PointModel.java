/*
 * Read-only holder of a single points table in which every count arrives as a string. Callers must
 * parse p, w, l, t, nr and points before doing any arithmetic. No field is assigned in code, so a
 * missing key leaves null.
 */
package com.miladex.cricketkhela.model.tigersapp;

import java.util.List;

/**
 * Single points table: {"points":[{"name":"India","p":"3","w":"2","l":"1","t":"0","nr":"0",
 * "points":"4","nrr":"+0.512"}]}. Every value is a string.
 */
public class PointModel {
    /**
     * Null when the JSON has no points array.
     */
    private List<PointsBean> points;

    public List<PointsBean> getPoints() {
        return points;
    }

    public static class PointsBean {
        private String name;
        private String p;
        private String w;
        private String l;
        private String t;
        private String nr;
        private String points;
        /**
         * Keeps the sign as sent: "+0.512" passed to Double.parseDouble gives 0.512, since a
         * leading plus is accepted.
         */
        private String nrr;

        public String getName() {
            return name;
        }

        public String getP() {
            return p;
        }

        public String getW() {
            return w;
        }

        public String getL() {
            return l;
        }

        public String getT() {
            return t;
        }

        public String getNr() {
            return nr;
        }

        public String getPoints() {
            return points;
        }

        public String getNrr() {
            return nrr;
        }
    }
}
