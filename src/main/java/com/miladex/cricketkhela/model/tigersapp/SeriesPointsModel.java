/*
 * Read-only list of series that have a points table, each pairing a display name with a url
 * string. pointsTable stays null if the JSON lacks it.
 */
package com.miladex.cricketkhela.model.tigersapp;

import java.util.List;

/**
 * List of series that have a points table: {"pointsTable":[{"seriesName":"...","url":"..."}]}.
 */
public class SeriesPointsModel {
    private List<PointsTableBean> pointsTable;

    public List<PointsTableBean> getPointsTable() {
        return pointsTable;
    }

    public static class PointsTableBean {
        private String seriesName;
        private String url;

        public String getSeriesName() {
            return seriesName;
        }

        public String getUrl() {
            return url;
        }
    }
}
