/*
 * Records one fall of wicket as three strings, the over, the dismissed player's name and the team
 * score, and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the three strings in the same order.
 */
package com.miladex.cricketkhela.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FallOfWicket implements Parcelable {
    private String over;
    private String player;
    private String score;

    public FallOfWicket() {
    }

    /**
     * Reads over, player and score in the order writeToParcel writes them. Any field left null on
     * write is read back as null.
     */
    public FallOfWicket(Parcel in) {
        over = in.readString();
        player = in.readString();
        score = in.readString();
    }

    public String getOver() {
        return over;
    }

    public String getPlayer() {
        return player;
    }

    public String getScore() {
        return score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(over);
        dest.writeString(player);
        dest.writeString(score);

    }

    public static final Parcelable.Creator<FallOfWicket> CREATOR = new Parcelable.Creator<FallOfWicket>() {

        @Override
        public FallOfWicket createFromParcel(Parcel source) {
            return new FallOfWicket(source);
        }

        @Override
        public FallOfWicket[] newArray(int size) {
            return new FallOfWicket[size];
        }
    };
}
