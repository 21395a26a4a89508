/*
 * Pairs an innings' Extra and Total objects and passes them between Android components as a
 * Parcelable. Each one is written and read as a nested parcelable in the same order.
 */
package com.miladex.cricketkhela.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InningsSummary implements Parcelable {
    private Extra extra;
    private Total total;

    public InningsSummary() {
    }

    /**
     * Reads extra before total, matching writeToParcel. Swapping the order on only one side would
     * try to rebuild each object as the other type. The class loader lets the nested types be
     * found.
     */
    public InningsSummary(Parcel in) {
        extra = in.readParcelable(getClass().getClassLoader());
        total = in.readParcelable(getClass().getClassLoader());
    }

    public Extra getExtra() {
        return extra;
    }

    public Total getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(extra, flags);
        dest.writeParcelable(total, flags);
    }

    public static final Parcelable.Creator<InningsSummary> CREATOR = new Parcelable.Creator<InningsSummary>() {

        @Override
        public InningsSummary createFromParcel(Parcel source) {
            return new InningsSummary(source);
        }

        @Override
        public InningsSummary[] newArray(int size) {
            return new InningsSummary[size];
        }
    };
}
