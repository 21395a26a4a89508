package com.miladex.cricketkhela.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extras of an innings summary; parcelled inside InningsSummary, and no caller reads its fields.
 */
public class Extra implements Parcelable {
    public Extra() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Extra> CREATOR = new Parcelable.Creator<Extra>() {
        @Override
        public Extra createFromParcel(Parcel source) {
            return new Extra();
        }

        @Override
        public Extra[] newArray(int size) {
            return new Extra[size];
        }
    };
}
