package com.miladex.cricketkhela.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one news item as strings: its id, title, image, date, details, notice, three URLs and a
 * type. It passes between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the ten strings in the same order, with type last.
 */
public class SportsNews implements Parcelable {
    private String id;
    private String title;
    private String image;
    private String news_date;
    private String news_details;
    private String notice;
    private String app_url;
    private String dev_url;
    private String flash_url;
    /**
     * Defaults to "news" only for objects made by the no-argument constructor. The Parcel
     * constructor replaces it with whatever was written.
     */
    private String type="news";

    public SportsNews() {
    }

    /**
     * Reads the ten strings in the same order writeToParcel writes them. Type is read last and
     * overwrites the "news" default. If null was parcelled for type, the rebuilt object has a null
     * type rather than "news".
     */
    public SportsNews(Parcel in) {
        id = in.readString();
        title = in.readString();
        image = in.readString();
        news_date = in.readString();
        news_details = in.readString();
        notice = in.readString();
        app_url = in.readString();
        dev_url = in.readString();
        flash_url = in.readString();
        type = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getNewsDate() {
        return news_date;
    }

    public String getNewsDetails() {
        return news_details;
    }

    public String getNotice() {
        return notice;
    }

    public String getAppUrl() {
        return app_url;
    }

    public String getDevUrl() {
        return dev_url;
    }

    public String getFlashUrl() {
        return flash_url;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(news_date);
        dest.writeString(news_details);
        dest.writeString(notice);
        dest.writeString(app_url);
        dest.writeString(dev_url);
        dest.writeString(flash_url);
        dest.writeString(type);
    }

    public static final Creator<SportsNews> CREATOR = new Creator<SportsNews>() {

        @Override
        public SportsNews createFromParcel(Parcel source) {
            return new SportsNews(source);
        }

        @Override
        public SportsNews[] newArray(int size) {
            return new SportsNews[size];
        }
    };
}
