/*
 * Holds a player's batting figures for one format, with every value kept as text. Each field
 * starts as "-", so a key absent from the JSON leaves "-" in place and the UI can show it as is.
 * Gson maps keys that are not legal Java names, such as "50" and "100", onto named fields through
 * @SerializedName.
 */
package com.miladex.cricketkhela.dataapi.model;

import com.google.gson.annotations.SerializedName;

public class BattingProfile {
    @SerializedName("50")
    private String fifty = "-";
    @SerializedName("100")
    private String hundred = "-";
    private String St = "-"; //stumped
    private String Ct = "-"; //catches
    /**
     * The escaped quotes are part of the key name, so Gson binds this field only to a JSON key
     * whose text itself includes the quote marks. Any other key leaves the default "-".
     */
    @SerializedName("\"6s\"")
    private String sixS = "-"; //6 runs
    @SerializedName("\"4s\"")
    private String fourS = "-"; //4 runs
    private String SR = "-"; //strike rate
    private String BF = "-"; //balls faced
    private String Ave = "-";
    private String HS = "-";
    private String Runs = "-";
    private String NO = "-"; //not out
    private String Inns = "-"; //innings
    private String Mat = "-"; //matches
    public String getFifty() {
        return fifty;
    }
    public String getHundred() {
        return hundred;
    }
    public String getSt() {
        return St;
    }
    public String getCt() {
        return Ct;
    }
    public String getSixS() {
        return sixS;
    }
    public String getFourS() {
        return fourS;
    }
    public String getSR() {
        return SR;
    }
    public String getBF() {
        return BF;
    }
    public String getAve() {
        return Ave;
    }
    public String getHS() {
        return HS;
    }
    public String getRuns() {
        return Runs;
    }
    public String getNO() {
        return NO;
    }
    public String getInns() {
        return Inns;
    }
    public String getMat() {
        return Mat;
    }
}
