/*
 * Writes id and then playerName into a Parcel, and the Parcel constructor reads them back in that
 * same order when CREATOR rebuilds a Player. The read order must match the write order, or the two
 * strings come back swapped.
 */
package com.miladex.cricketkhela.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The player of a batting or bowling row; parcelled inside Batting and Bowling.
 */
public class Player implements Parcelable {
    private String id;
    private String playerName;

    public Player() {
    }

    public Player(Parcel in) {
        id = in.readString();
        playerName = in.readString();
    }

    public String getPlayerName() {
        return playerName;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only two strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(playerName);
    }

    /**
     * Parcelable requires this static CREATOR field, which the framework uses to rebuild single
     * Players and arrays of them.
     */
    public static final Parcelable.Creator<Player> CREATOR = new Parcelable.Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel source) {
            return new Player(source);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
}
