/*
 * Shows current cricket rankings for Test, ODI and T20. A spinner picks teams or a player
 * category, and three buttons pick the format. onCreate wires the views and listeners, loads ads,
 * and fires two requests in parallel that Gson parses into teamRankingApi and playerRankingApi.
 * Button clicks, spinner changes and the team response all call setRankingData. That method reads
 * the shared fields formate and spinnerPos, marks one format button as selected and gives one list
 * to the RankingDataAdapter. Ads use the same Facebook-first, Google-fallback flow with settings
 * cached by Paper. A screen-view hit goes to the analytics tracker on every resume.
 */
package com.miladex.cricketkhela;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.adapter.RankingDataAdapter;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.PlayerRankingApi;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.TeamRankingApi;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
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
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.paperdb.Paper;

import java.util.HashMap;

public class ActivityRanking extends AppCompatActivity {

    private RecyclerView listRanking;
    private RankingDataAdapter rankingDataAdapter;
    /**
     * Null until its response parses; while it is null, setRankingData leaves the adapter
     * untouched for team views.
     */
    private TeamRankingApi teamRankingApi;
    /**
     * Null until the player response parses; while it is null, player views leave the adapter
     * untouched.
     */
    private PlayerRankingApi playerRankingApi;

    private TextView labelRating, labelPoints, labelName;
    private Button btnTest, btnOdi, btnT20;
    private MaterialSpinner spinner;

    /**
     * setRankingData treats any value other than 1 or 2 as T20.
     */
    private int formate = 1; // 1 = test, 2 = one day, 3 = t20
    /**
     * 0 selects team rankings. 1 selects player batting, 2 selects bowling, and any other position
     * selects all-rounder lists.
     */
    private int spinnerPos = 0;

    private AdRequest adRequest;
    private NavMenuApi navMenuApi;

    private com.google.android.gms.ads.AdView gBannerAd;
    private AdView fbBannerAd;
    private FrameLayout adView;
    private ProgressDialog progressDialog;

    //analytics
    private Tracker mTracker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);

        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        //get the app tracker
        MyApplication application = (MyApplication)getApplicationContext();
        // The cast requires the application object to be MyApplication; otherwise it throws here.
        mTracker = application.getTracker();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is a fixed literal written with Unicode escapes, not a string resource.
        actionBar.setTitle("\u09b0\u200d\u09cd\u09af\u09be\u0982\u0995\u09bf\u0982");

        //get form id
        labelName = findViewById(R.id.labelName);
        labelPoints = findViewById(R.id.labelPoints);
        labelRating = findViewById(R.id.labelRating);
        spinner = findViewById(R.id.spinner);
        // The order of the spinner items must match the position meanings used by setRankingData
        // and by the header labels set in itemSelectedListener.
        spinner.setItems(getResources().getStringArray(R.array.spinner));
        spinner.setOnItemSelectedListener(itemSelectedListener);

        btnTest = findViewById(R.id.btnTest);
        btnOdi = findViewById(R.id.btnOdi);
        btnT20 = findViewById(R.id.btnT20);

        btnTest.setOnClickListener(btnClickListener);
        btnOdi.setOnClickListener(btnClickListener);
        btnT20.setOnClickListener(btnClickListener);

        listRanking = findViewById(R.id.listRanking);
        rankingDataAdapter = new RankingDataAdapter(getApplicationContext());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listRanking.setLayoutManager(layoutManager);
        listRanking.setHasFixedSize(true);
        listRanking.setAdapter(rankingDataAdapter);

        loadAdNew();
        // Both ranking downloads start together. Nothing is shown until the team response arrives,
        // because the defaults (spinnerPos 0, formate 1) select team Test rankings.
        sendRequest(0);

    }

    /**
     * Maps the tapped button to formate without touching spinnerPos, then redraws. An unexpected
     * view id leaves formate as it was but still redraws.
     */
    private View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnTest:
                    formate = 1;
                    break;
                case R.id.btnOdi:
                    formate = 2;
                    break;
                case R.id.btnT20:
                    formate = 3;
                    break;
            }

            setRankingData();
        }
    };

    /**
     * A category change always resets the format to Test and relabels the three column headers.
     * The team view shows Country/Points/Rating, and player views show Player/Country/Points. For
     * example, picking position 2 gives the headers Player, Country, Points and the Test bowling
     * list.
     */
    private MaterialSpinner.OnItemSelectedListener itemSelectedListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
            spinnerPos = position;
            formate = 1;
            labelName.setText((spinnerPos == 0)? "Country" : "Player");
            labelPoints.setText((spinnerPos == 0)? "Points" : "Country");
            labelRating.setText((spinnerPos == 0)? "Rating" : "Points");

            setRankingData();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
        }

        // Unlike the quotes screen, items not handled here fall back to the superclass.
        if (!handled)
            handled = super.onOptionsItemSelected(item);

        return handled;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //send analytics data
        mTracker.setScreenName("Ranking Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // fbBannerAd stays null when the ad settings were unavailable, so it is only destroyed
        // when it was created.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (gBannerAd != null) {
            gBannerAd.destroy();
        }
        // The dialog and the downloads still on their way belong to this screen.
        if(progressDialog != null) progressDialog.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Parses the cached ad settings into navMenuApi for both banners. Any exception is only
     * logged, and the rankings work without ads.
     */
    private void loadAdNew() {
        try {
            Gson gson = new GsonBuilder().create();
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);

            if (navMenuApi != null){
                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name), "failed to load fb banner\n error message"+ adError.getErrorMessage());
                        // Any Facebook error hands the container to a Google banner.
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

        } catch (Exception ex) {
            Log.e(getResources().getString(R.string.app_name), String.valueOf(ex.getLocalizedMessage()));
        }
    }

    private void loadGoogleBanner(){
        // Removes the failed Facebook view before the Google banner is added.
        adView.removeAllViews();

        gBannerAd = new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(getResources().getString(R.string.app_name),
                        "failed to load google banner\n error code: "+ i);
                super.onAdFailedToLoad(i);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);
    }

    /**
     * Builds two GET requests that share one empty parameter map and one queue; both are queued
     * before the dialog appears. Only the team request's listeners close the dialog, so the
     * spinner tracks the team download alone. The player download can finish before or after it.
     */
    private void sendRequest(int matchId){

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        String teamRankingUrl = "http://webclient.cricbuzz.com/statistics/team/ranks/current/json/";
        String playerRankingUrl = "http://webclient.cricbuzz.com/statistics/player/ranks/current/json/";

        HashMap<String, String> params = new HashMap<>();

        CustomStringRequest teamRankingReq = new CustomStringRequest(Request.Method.GET,
                teamRankingUrl, params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(getResources().getString(R.string.app_name), "team ranking: "+ response);
                        Gson gson = new GsonBuilder().create();

                        try {
                            teamRankingApi = gson.fromJson(response, TeamRankingApi.class);
                            // Renders right after parsing so the current selection appears; with
                            // the defaults this is team Test rankings.
                            setRankingData();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            // The finally block closes the dialog even if parsing or rendering
                            // throws, so the screen cannot stay blocked after a response.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(getResources().getString(R.string.app_name), "team ranking: "+ error.toString());
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });

        CustomStringRequest playerRankingReq = new CustomStringRequest(Request.Method.GET,
                playerRankingUrl, params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(getResources().getString(R.string.app_name), "player ranking: "+ response);
                        Gson gson = new GsonBuilder().create();

                        try {
                            // The result is only stored. Player lists appear the next time
                            // setRankingData runs, which happens on a spinner or button selection.
                            playerRankingApi = gson.fromJson(response, PlayerRankingApi.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(getResources().getString(R.string.app_name), "player ranking: "+ error.toString());
            }
        });

        // Both requests go on the app's one queue, so they run in parallel and their callbacks
        // arrive on the main thread in whatever order they finish. Both carry this screen as tag,
        // so onDestroy can drop them.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        teamRankingReq.setTag(this);
        playerRankingReq.setTag(this);
        requestQueue.add(teamRankingReq);
        requestQueue.add(playerRankingReq);
        progressDialog.show();

    }

    /**
     * Works in two steps: it marks exactly one format button as selected, then picks a list from
     * spinnerPos and formate. For example, spinnerPos 1 with formate 2 gives ODI batting ranks,
     * and spinnerPos 0 with formate 3 gives team T20 ranks. If the needed data object is still
     * null, the buttons update but the adapter keeps its previous list.
     */
    private void setRankingData(){
        if (formate == 1){
            btnTest.setSelected(true);
            btnOdi.setSelected(false);
            btnT20.setSelected(false);
        } else if (formate == 2){
            btnTest.setSelected(false);
            btnOdi.setSelected(true);
            btnT20.setSelected(false);
        } else {
            btnTest.setSelected(false);
            btnOdi.setSelected(false);
            btnT20.setSelected(true);
        }

        // The null checks below have no braces; each if/else chain under them is the whole body of
        // the check, so nothing is chosen while the data is missing.
        if (spinnerPos == 0) {
            if (teamRankingApi != null)
                if (formate == 1){
                    rankingDataAdapter.setDataList(teamRankingApi.getTEST().getTeamCurrentRankses());
                } else if (formate == 2){
                    rankingDataAdapter.setDataList(teamRankingApi.getODI().getTeamCurrentRankses());
                } else {
                    rankingDataAdapter.setDataList(teamRankingApi.getT20().getTeamCurrentRankses());
                }
        } else {
            if (playerRankingApi != null)
                if (spinnerPos == 1){
                    if (formate == 1) {
                        rankingDataAdapter.setDataList(playerRankingApi.getTEST().getBatting().getPlayerCurrentRanks());
                    } else if (formate == 2) {
                        rankingDataAdapter.setDataList(playerRankingApi.getODI().getBatting().getPlayerCurrentRanks());
                    } else {
                        rankingDataAdapter.setDataList(playerRankingApi.getT20().getBatting().getPlayerCurrentRanks());
                    }
                } else if (spinnerPos == 2){
                    if (formate == 1) {
                        rankingDataAdapter.setDataList(playerRankingApi.getTEST().getBowling().getPlayerCurrentRanks());
                    } else if (formate == 2) {
                        rankingDataAdapter.setDataList(playerRankingApi.getODI().getBowling().getPlayerCurrentRanks());
                    } else {
                        rankingDataAdapter.setDataList(playerRankingApi.getT20().getBowling().getPlayerCurrentRanks());
                    }
                } else {
                    if (formate == 1) {
                        rankingDataAdapter.setDataList(playerRankingApi.getTEST().getAllrounder().getPlayerCurrentRanks());
                    } else if (formate == 2) {
                        rankingDataAdapter.setDataList(playerRankingApi.getODI().getAllrounder().getPlayerCurrentRanks());
                    } else {
                        rankingDataAdapter.setDataList(playerRankingApi.getT20().getAllrounder().getPlayerCurrentRanks());
                    }
                }
        }
    }

}
