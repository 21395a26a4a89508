/*
 * Holds an innings total, overs, score and wickets, all as strings, and passes it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the three strings in
 * the same order.
 */
package com.miladex.cricketkhela.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Total implements Parcelable {
    private String overs;
    private String score;
    private String wickets;

    public Total() {
    }

    /**
     * Reads overs, score and wickets in writeToParcel's order. Reordering on only one side would,
     * for example, put the score into overs. A null written for any field is read back as null.
     */
    public Total(Parcel in) {
        overs = in.readString();
        score = in.readString();
        wickets = in.readString();
    }

    public String getOvers() {
        return overs;
    }

    public String getScore() {
        return score;
    }

    public String getWickets() {
        return wickets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(overs);
        dest.writeString(score);
        dest.writeString(wickets);

    }

    public static final Parcelable.Creator<Total> CREATOR = new Parcelable.Creator<Total>() {

        @Override
        public Total createFromParcel(Parcel source) {
            return new Total(source);
        }

        @Override
        public Total[] newArray(int size) {
            return new Total[size];
        }
    };
}
