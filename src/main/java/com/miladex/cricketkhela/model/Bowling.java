/*
 * Holds one bowler's figures as strings, together with the Player, and passes them between Android
 * components as a Parcelable. Ten values go through the Parcel in a fixed order: dots, economy,
 * extras, fours, maidens, overs, player, runs, sixes, wickets. The constructor and writeToParcel
 * must both keep that order. CREATOR calls the Parcel constructor to rebuild each object.
 */
package com.miladex.cricketkhela.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Bowling implements Parcelable {
    private String dots;
    private String economy;
    private String extras;
    private String fours;
    private String maidens;
    private String overs;
    private Player player;
    private String runs;
    private String sixes;
    private String wickets;

    public Bowling() {
    }

    /**
     * Mirrors writeToParcel step for step. The player is read seventh because it is written
     * seventh. Moving it on only one side would make the later strings read bytes that belong to a
     * parcelled object.
     */
    public Bowling(Parcel in) {
        dots = in.readString();
        economy = in.readString();
        extras = in.readString();
        fours = in.readString();
        maidens = in.readString();
        overs = in.readString();
        // Uses this class's loader so the nested Player can be rebuilt. A null player written by
        // writeParcelable comes back as null.
        player = in.readParcelable(getClass().getClassLoader());
        runs = in.readString();
        sixes = in.readString();
        wickets = in.readString();
    }

    public String getDots() {
        return dots;
    }

    public String getEconomy() {
        return economy;
    }

    public String getExtras() {
        return extras;
    }

    public String getFours() {
        return fours;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getOvers() {
        return overs;
    }

    public Player getPlayer() {
        return player;
    }

    public String getRuns() {
        return runs;
    }

    public String getSixes() {
        return sixes;
    }

    public String getWickets() {
        return wickets;
    }

    /**
     * Returns 0 because the object writes only strings and a nested parcelable, and no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dots);
        dest.writeString(economy);
        dest.writeString(extras);
        dest.writeString(fours);
        dest.writeString(maidens);
        dest.writeString(overs);
        dest.writeParcelable(player, flags);
        dest.writeString(runs);
        dest.writeString(sixes);
        dest.writeString(wickets);
    }

    public static final Creator<Bowling> CREATOR = new Creator<Bowling>() {

        @Override
        public Bowling createFromParcel(Parcel source) {
            return new Bowling(source);
        }

        @Override
        public Bowling[] newArray(int size) {
            return new Bowling[size];
        }
    };
}
