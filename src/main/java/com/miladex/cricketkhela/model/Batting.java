/*
 * Holds one batter's scorecard line as strings, together with the Player it belongs to, and passes
 * it between Android components as a Parcelable. The Parcel constructor and writeToParcel handle
 * the same eight values in the same order. CREATOR rebuilds an object by calling that constructor.
 */
package com.miladex.cricketkhela.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Batting implements Parcelable {
    private String balls;
    private String fours;
    private String minutes;
    private Player player;
    private String runs;
    private String sixes;
    private String status;
    private String strikeRate;

    public Batting() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. If a field is added or moved on
     * only one side, every later value lands in the wrong field. A field that was null when
     * written comes back null.
     */
    public Batting(Parcel in) {
        balls = in.readString();
        fours = in.readString();
        minutes = in.readString();
        // The class's own loader is passed so the nested Player object can be resolved when it is
        // unparcelled.
        player = in.readParcelable(getClass().getClassLoader());
        runs = in.readString();
        sixes = in.readString();
        status = in.readString();
        strikeRate = in.readString();
    }

    public String getBalls() {
        return balls;
    }

    public String getFours() {
        return fours;
    }

    public String getMinutes() {
        return minutes;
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

    public String getStatus() {
        return status;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(balls);
        dest.writeString(fours);
        dest.writeString(minutes);
        dest.writeParcelable(player, flags);
        dest.writeString(runs);
        dest.writeString(sixes);
        dest.writeString(status);
        dest.writeString(strikeRate);
    }

    public static final Creator<Batting> CREATOR = new Creator<Batting>() {

        @Override
        public Batting createFromParcel(Parcel source) {
            return new Batting(source);
        }

        @Override
        public Batting[] newArray(int size) {
            return new Batting[size];
        }
    };
}
