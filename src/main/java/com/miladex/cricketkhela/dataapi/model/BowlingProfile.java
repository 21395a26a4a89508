/*
 * Holds a player's bowling figures for one format as text, in the same way as BattingProfile.
 * Every field defaults to "-", which stays when the JSON lacks that key. The @SerializedName
 * annotations map keys that start with a digit, such as "10", "5w" and "4w", onto legal Java field
 * names.
 */
package com.miladex.cricketkhela.dataapi.model;

import com.google.gson.annotations.SerializedName;

public class BowlingProfile {
    @SerializedName("10")
    private String ten = "-";
    @SerializedName("5w")
    private String fiveW = "-"; //5wicket
    @SerializedName("4w")
    private String fourW = "-"; //4 wicket
    private String SR = "-"; //strike rate
    private String Econ = "-";
    private String Ave = "-";
    private String BBM = "-";
    private String BBI = "-";
    private String Wkts = "-"; //Wickets
    private String Runs = "-";
    /**
     * Balls and Runs are text too. Derive any rate from them only after parsing, and treat "-" as
     * a missing value.
     */
    private String Balls = "-";
    private String Inns = "-"; //innings
    private String Mat = "-"; //matches
    public String getTen() {
        return ten;
    }
    public String getFiveW() {
        return fiveW;
    }
    public String getFourW() {
        return fourW;
    }
    public String getSR() {
        return SR;
    }
    public String getEcon() {
        return Econ;
    }
    public String getAve() {
        return Ave;
    }
    public String getBBM() {
        return BBM;
    }
    public String getBBI() {
        return BBI;
    }
    public String getWkts() {
        return Wkts;
    }
    public String getRuns() {
        return Runs;
    }
    public String getBalls() {
        return Balls;
    }
    public String getInns() {
        return Inns;
    }
    public String getMat() {
        return Mat;
    }
}
