/*
 * Carries a country's id, full and short names and image URL, and implements Parcelable so Android
 * can pass it inside a Bundle or Intent. writeToParcel writes the four strings in order, and the
 * Parcel constructor reads them back in the same order. Changing one order without the other
 * shifts values into the wrong fields.
 */
package com.miladex.cricketkhela.dataapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryBasicInfo implements Parcelable{

    private String id;
    private String fullName;
    private String shortName;
    private String imageUrl;

    public CountryBasicInfo(int id, String fullName, String shortName, String imageUrl) {
        // The numeric id is stored as text, so an id of 7 is kept and parceled as "7".
        this.id = String.valueOf(id);
        this.fullName = fullName;
        this.shortName = shortName;
        this.imageUrl = imageUrl;
    }

    public CountryBasicInfo(Parcel in) {
        this.id = in.readString();
        this.fullName = in.readString();
        this.shortName = in.readString();
        this.imageUrl = in.readString();
    }

    /**
     * Android rebuilds instances through this field, which Parcelable requires to be public static
     * final and named CREATOR.
     */
    public static final Creator<CountryBasicInfo> CREATOR = new Creator<CountryBasicInfo>() {
        @Override
        public CountryBasicInfo createFromParcel(Parcel in) {
            return new CountryBasicInfo(in);
        }

        @Override
        public CountryBasicInfo[] newArray(int size) {
            return new CountryBasicInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.fullName);
        dest.writeString(this.shortName);
        dest.writeString(this.imageUrl);
    }
}
