/*
 * Lists the matches of one series, fetched as JSON from the "url" intent extra. Each row shows
 * both teams' flags and names, a formatted start time, the venue and an optional status. onCreate
 * sets up the toolbar, queues the request and then starts the banner. Gson parses the Volley
 * response into Schedules, and each ScheduleBean is inflated into a display-only row appended to
 * seriesScheduleBody. The banner tries Facebook first and falls back to a Google banner only when
 * that load reports an error.
 */
package com.miladex.cricketkhela;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.model.Schedules;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ActivitySeriesSchedule extends AppCompatActivity {

    /**
     * Intent extras, each defaulted to "" when missing so the title and request URL are never
     * null.
     */
    private String title, url;
    private Context context;
    public LinearLayout seriesScheduleBody;

    /**
     * Holds the current banner; loadGoogleBanner clears it before adding the Google view.
     */
    private FrameLayout adView;
    private com.facebook.ads.AdView fbBannerAd;

    private com.google.android.gms.ads.AdView gBannerAd;
    private AdRequest adRequest;
    private ProgressDialog progressDialog;

    /**
     * Ad IDs parsed in loadAdNew; read again only by loadGoogleBanner, which runs after this is
     * set to a non-null value.
     */
    private NavMenuApi navMenuApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_series_schedule);

        title = this.getIntent().getStringExtra("title");
        url = this.getIntent().getStringExtra("url");

        if (title == null) title = "";
        if (url == null) url = "";

        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);


        seriesScheduleBody = (LinearLayout) findViewById(R.id.seriesScheduleBody);

        // The request is queued before the banner starts; both finish asynchronously, so the order
        // does not hold up either one.
        sendRequest();
        loadAdNew();
    }

    /**
     * GETs the schedule JSON with no parameters behind a spinner. A null parse result or any
     * exception in parsing or binding ends in a toast, and every path dismisses the dialog.
     */
    private void sendRequest() {

        progressDialog = new android.app.ProgressDialog(context);

        progressDialog.setIndeterminate(true);

        progressDialog.setMessage("Loading...");

        // Not cancelable, so only a callback or onDestroy can close it.
        progressDialog.setCancelable(false);

        HashMap<String, String> params = new HashMap<String, String>();

        CustomStringRequest strReq = new CustomStringRequest(Request.Method.GET, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("RESPONSE", "response " + response);
                Schedules seriesSchedules;

                Gson gson = new GsonBuilder().create();
                try {
                    // Gson yields null for an empty body, which leads to the "Data Null!" toast.
                    seriesSchedules = gson.fromJson(response, Schedules.class);

                    if (seriesSchedules != null) {
                        setScheduleList(seriesSchedules);
                    } else {
                        Toast.makeText(getApplicationContext(), "Data Null!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Gson Format Error!", Toast.LENGTH_LONG).show();
                } finally {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(getResources().getString(R.string.app_name), "match: " + error.toString());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), "Data loading From Server error!", Toast.LENGTH_LONG).show();
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        strReq.setTag(this);

        requestQueue.add(strReq);

        // Shown after queuing; callbacks arrive later on the main thread, so isShowing() is
        // already true when they run.
        progressDialog.show();
    }

    /**
     * Inflates with no parent, so the root layout params from the row XML are not applied.
     */
    private View getBodyView(int resourceId) {

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        return inflater.inflate(resourceId, null, false);
    }

    /**
     * Adds one row per ScheduleBean in JSON order, after any existing children.
     */
    private void setScheduleList(Schedules seriesSchedules) {

        final List<Schedules.ScheduleBean> matchesBeanList = seriesSchedules.getSchedule();

        for (Schedules.ScheduleBean matchesBean : matchesBeanList) {
            View itemView = getBodyView(R.layout.item_schedule_list);
            seriesScheduleBody.addView(setTeamListItemData(itemView, matchesBean));
        }
    }

    /**
     * Fills one match row from a ScheduleBean and returns the same view for the caller to attach.
     */
    private View setTeamListItemData(final View itemView, Schedules.ScheduleBean matchesBean) {

        ImageView team1Image, team2Image;
        TextView matchDateTime, team1Name, team2Name, matchVenue, matchStatus;
        team1Image = (ImageView) itemView.findViewById(R.id.team1Image);
        team2Image = (ImageView) itemView.findViewById(R.id.team2Image);
        matchDateTime = (TextView) itemView.findViewById(R.id.matchDateTime);
        team1Name = (TextView) itemView.findViewById(R.id.team1Name);
        team2Name = (TextView) itemView.findViewById(R.id.team2Name);
        matchVenue = (TextView) itemView.findViewById(R.id.matchVenue);
        matchStatus = (TextView) itemView.findViewById(R.id.matchStatus);

        // Joins the description, ground and city with ", "; a null part appears as the text "null"
        // through string concatenation.
        String venueText = matchesBean.getMatchDesc() + ", " + matchesBean.getGround() + ", " + matchesBean.getCity();

        // Flag image URLs follow a fixed path ending in team_<id>.jpg, keyed by each team's ID.
        String teamImage1 = "http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + matchesBean.getTeam1Id() + ".jpg";
        String teamImage2 = "http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + matchesBean.getTeam2Id() + ".jpg";

        // Date(long) takes epoch milliseconds, so getStartDate is read as milliseconds.
        long startStamp = matchesBean.getStartDate();

        Date d = new Date(startStamp);

        // Day name, two-digit day, short month name, four-digit year, then 12-hour time with an
        // AM/PM marker, in the default locale and time zone. Upper-casing changes only the day and
        // month names and the marker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E, dd MMM yyyy - hh:mm a");


        matchDateTime.setText(simpleDateFormat.format(d).toUpperCase());
        team1Name.setText(matchesBean.getTeam1Name());
        team2Name.setText(matchesBean.getTeam2Name());
        matchVenue.setText(venueText);
        // Picasso fetches and sets both flags asynchronously, after the row is returned.
        Picasso.with(context).load(teamImage1).into(team1Image);
        Picasso.with(context).load(teamImage2).into(team2Image);

        // An empty or missing status hides the label so the row collapses; any other text is shown
        // as it is.
        if (TextUtils.isEmpty(matchesBean.getStatus())) {
            matchStatus.setVisibility(View.GONE);
        } else {
            matchStatus.setText(matchesBean.getStatus());
        }

        return itemView;
    }

    /**
     * The toolbar Up arrow behaves like Back; other items are left unhandled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return false;
        }
    }

    /**
     * Frees the banners, which are null when no nav-menu cache was available, closes the dialog
     * and drops the request still on its way, whose callbacks need this screen.
     */
    @Override
    protected void onDestroy() {
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (gBannerAd != null) {
            gBannerAd.destroy();
        }
        if(progressDialog != null) progressDialog.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);

        super.onDestroy();
    }

    /**
     * Parses the Paper-cached "TAG_NAV_MENU" JSON for ad IDs and starts a 50dp Facebook banner in
     * adView; any exception is only logged.
     */
    private void loadAdNew() {

        adView = (FrameLayout) findViewById(R.id.adView);

        adRequest = new AdRequest.Builder().build();

        try {
            Gson gson = new GsonBuilder().create();

            String navMenuStr = Paper.book().read("TAG_NAV_MENU");
            navMenuApi = gson.fromJson(navMenuStr, NavMenuApi.class);
            // A missing cache entry parses to null, so neither banner is shown.
            if (navMenuApi != null) {

                fbBannerAd = new com.facebook.ads.AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
                        // The only route to the Google banner, reached after navMenuApi has been
                        // set.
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
                adView.addView(fbBannerAd);

                fbBannerAd.loadAd();

            } else {
                Log.d(getResources().getString(R.string.app_name), "nav menu api null");
            }
        } catch (Exception e) {
            Log.e(getResources().getString(R.string.app_name), String.valueOf(e.getLocalizedMessage()));
        }
    }

    /**
     * Clears the failed Facebook view and loads a Google smart banner with the stored request; its
     * failure is only logged.
     */
    private void loadGoogleBanner() {

        adView.removeAllViews();

        gBannerAd = new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(getResources().getString(R.string.app_name), "failed to load google banner\n error code: " + i);
                super.onAdFailedToLoad(i);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);
    }
}
