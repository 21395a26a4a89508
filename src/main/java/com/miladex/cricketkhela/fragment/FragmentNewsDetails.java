/*
 * Shows one news item's image and its text with the HTML markup stripped. The views are looked up
 * in onViewCreated, so setNewsDetails can only be called after the view exists. The host activity
 * reference is held from onAttach until onDetach clears it.
 */
package com.miladex.cricketkhela.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miladex.cricketkhela.ActivitySportsNews;
import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.model.SportsNews;
import com.squareup.picasso.Picasso;

public class FragmentNewsDetails extends Fragment {
    private ImageView ivNewsImage;

    private TextView    labelNewsDate;
    private TextView    labelNewsDetails;

    private ActivitySportsNews activitySportsNews;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless the host is an ActivitySportsNews.
        activitySportsNews = (ActivitySportsNews) context;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivNewsImage = (ImageView) view.findViewById(R.id.ivNewsImage);
        labelNewsDate = (TextView) view.findViewById(R.id.labelNewsDate);
        labelNewsDetails = (TextView) view.findViewById(R.id.labelNewsDetails);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        activitySportsNews = null;
    }

    public void setNewsDetails(SportsNews sportsNews) {
        // Picasso's fit() waits until the ImageView is measured, then scales the image to its
        // size.
        Picasso.with(getContext()).load(sportsNews.getImage()).fit().into(ivNewsImage);
        // Html.fromHtml parses the markup and toString keeps only the plain text. Styling and
        // links are dropped, while entities such as &amp; are decoded.
        labelNewsDetails.setText(Html.fromHtml(sportsNews.getNewsDetails()).toString());
    }
}
