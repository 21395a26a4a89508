/*
 * Home of a live series: its streams from the "url2" extra and its matches from the "url" extra,
 * each fetched with a GET and shown in its own list. Tapping a stream opens the player its type
 * names with the stream's url. Ads come from the cached nav menu: a Facebook banner first, with a
 * Google banner on error.
 */
package com.miladex.cricketkhela;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.adapter.v15.OnRecycleItemClickListener;
import com.miladex.cricketkhela.adapter.v15.ScheduleAdapter;
import com.miladex.cricketkhela.adapter.v15.StreamingAdapter;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.dataapi.v15.ScheduleApi;
import com.miladex.cricketkhela.dataapi.v15.StreamingApi;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

import java.util.HashMap;

/**
 * The stream list and the match list load through two independent requests, so they fill in
 * whichever order their answers arrive.
 */
public class SeriesHome extends AppCompatActivity {

    /**
     * Holds whichever banner is current; loadGoogleBanner empties it first, so only one banner
     * sits in it at a time.
     */
    private FrameLayout adView;
    /**
     * Kept so onDestroy can release it; it stays null when no nav menu is cached or parsing it
     * threw.
     */
    private AdView fbBannerAd;
    /**
     * Parsed in loadAdNew and read again by loadGoogleBanner for the Google banner id.
     */
    private NavMenuApi navMenuApi;
    /**
     * Set only after the Facebook banner reports an error, so it is null otherwise.
     */
    private com.google.android.gms.ads.AdView gBannerAd;
    /**
     * Built once in onCreate, before loadAdNew can lead to loadGoogleBanner, which loads with it.
     */
    private AdRequest adRequest;
    /**
     * Taken from the application; onResume sends one screen view through it on every resume.
     */
    private Tracker mTracker;
    /**
     * A field so the response callback created in onCreate can fill it later.
     */
    private ScheduleAdapter scheduleAdapter;
    private StreamingAdapter streamingAdapter;

    /**
     * The stream's type picks the player: "youtube", "embed", "iframe" and "mplayer" have their
     * own, any other type plays in the default video player.
     */
    private OnRecycleItemClickListener<StreamingApi.Streaming> itemClickListener = new OnRecycleItemClickListener<StreamingApi.Streaming>() {
        @Override
        public void onItemClicked(View itemView, StreamingApi.Streaming item) {
            // The default holds for a null type or any type not listed below.
            Class player = ActivityDefaultVideo.class;
            // The literal comes first, so a null type just fails each test instead of throwing.
            if ("youtube".equals(item.getType())) {
                player = ActivityVideo.class;
            } else if ("embed".equals(item.getType())) {
                player = EmbedPlayerActivity.class;
            } else if ("iframe".equals(item.getType())) {
                player = FrameStream.class;
            } else if ("mplayer".equals(item.getType())) {
                player = MPlayer.class;
            }
            Intent intent = new Intent(SeriesHome.this, player);
            // Each player receives the stream address under the same "url" extra.
            intent.putExtra("url", item.getUrl());
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or they would return null.
        setContentView(R.layout.activity_series_home);

        adView = (FrameLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mTracker = ((MyApplication) getApplicationContext()).getTracker();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // A missing "title" extra becomes an empty title instead of null.
        actionBar.setTitle(getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title"));
        // The up arrow this shows is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        RecyclerView listStreaming = (RecyclerView) findViewById(R.id.listStreaming);
        // The adapter hides the blank text once it holds at least one stream.
        streamingAdapter = new StreamingAdapter(getApplicationContext(), (TextView) findViewById(R.id.tvNoStream));
        streamingAdapter.setItemClickListener(itemClickListener);
        listStreaming.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listStreaming.setAdapter(streamingAdapter);

        RecyclerView listSchedule = (RecyclerView) findViewById(R.id.listSchedule);
        scheduleAdapter = new ScheduleAdapter(getApplicationContext());
        listSchedule.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listSchedule.setAdapter(scheduleAdapter);

        // Ads load independently of the lists; a failure in one does not stop the other.
        loadAdNew();
        sendRequest(getIntent().getStringExtra("url2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // An input that Gson can't turn into a StreamingApi throws here and is caught,
                    // which leaves the adapter showing what it had.
                    streamingAdapter.setContents(new GsonBuilder().create().fromJson(response, StreamingApi.class).getContents());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        sendRequest(getIntent().getStringExtra("url"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Same pattern as the streams: a bad body is caught and the match list stays
                    // as it was.
                    scheduleAdapter.setMatches(new GsonBuilder().create().fromJson(response, ScheduleApi.class).getMatches());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item counts as handled; any other id returns false, so it goes on to other
        // handlers.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like back and returns to whatever opened this screen.
                onBackPressed();
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name is set before sending, so each resume counts one view of this screen.
        mTracker.setScreenName("Series Home Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onDestroy() {
        // Either banner may be null: the Facebook one when no menu was cached, the Google one
        // unless the Facebook one failed.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (gBannerAd != null) {
            gBannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * GETs the url (a missing one becomes empty, which Volley reports as an error); a failure is
     * only logged and leaves its list as it was.
     */
    private void sendRequest(String url, Response.Listener<String> listener) {
        // A null url is replaced by an empty string rather than passed on as null.
        CustomStringRequest request = new CustomStringRequest(Request.Method.GET, url == null ? "" : url,
                new HashMap<String, String>(), listener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(getResources().getString(R.string.app_name), "series: " + error.toString());
                    }
                });
        MyApplication.getInstance().getRequestQueue().add(request);
    }

    private void loadAdNew() {
        // Catches parse and ad setup errors; this screen then shows no banner.
        try {
            Gson gson = new GsonBuilder().create();
            // With nothing cached, Paper returns null and Gson turns a null string into null,
            // which leads to the else branch.
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if (navMenuApi != null) {
                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Any Facebook load error switches the frame to a Google banner.
                        Log.e(SeriesHome.this.getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
                        loadGoogleBanner();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                // The banner is added to the frame before loading, so it appears as soon as it
                // fills.
                adView.addView(fbBannerAd);
                fbBannerAd.loadAd();
            } else {
                Log.d(getResources().getString(R.string.app_name), "nav menu api null");
            }
        } catch (Exception ex) {
            Log.e(getResources().getString(R.string.app_name), String.valueOf(ex.getLocalizedMessage()));
        }
    }

    private void loadGoogleBanner() {
        // Takes out the failed Facebook banner so the frame holds only the Google one.
        adView.removeAllViews();
        gBannerAd = new com.google.android.gms.ads.AdView(this);
        // navMenuApi is non-null here, because this runs only from the listener that is set after
        // its null check.
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(getResources().getString(R.string.app_name), "failed to load google banner" + "\n"
                        + " error code: " + errorCode);
                // A Google failure is only logged; no further fallback follows, and the empty
                // banner view stays in the frame.
                super.onAdFailedToLoad(errorCode);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);
    }
}
