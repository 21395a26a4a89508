/*
 * Shows a list of series points-table entries, fetched as JSON from the "url" intent extra, with
 * one tappable row per entry above a banner ad. onCreate reads the extras, sets up the toolbar,
 * starts the banner load and then queues the request. The Volley response is parsed by Gson into
 * SeriesPointsModel, and each PointsTableBean is inflated into a row appended to pointTableBody.
 * Tapping a row opens AcitivitySingleSeriesPoints with that entry's name and URL, first showing a
 * shared interstitial from MyApplication when one is ready. The banner tries Facebook first and
 * switches to a Google banner only when that load reports an error.
 */
package com.miladex.cricketkhela;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.model.tigersapp.SeriesPointsModel;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

import java.util.HashMap;
import java.util.List;

public class ActivitySeriesPoints extends AppCompatActivity {

    /**
     * Intent extras, each replaced by "" when absent so later code never sees null.
     */
    private String title, url, url2;
    private Context context;
    public LinearLayout pointTableBody;
    private MyApplication myApplication;

    /**
     * Container for whichever banner is showing; loadGoogleBanner empties it before adding its own
     * view.
     */
    private FrameLayout adView;
    private AdView fbBannerAd;

    private com.google.android.gms.ads.AdView gBannerAd;
    private AdRequest adRequest;
    private ProgressDialog progressDialog;

    /**
     * Ad unit IDs parsed from the cached nav-menu JSON in loadAdNew; loadGoogleBanner reads it and
     * is reached only after loadAdNew has set it to a non-null value.
     */
    private NavMenuApi navMenuApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team_list);
        myApplication = (MyApplication) getApplication();


        title = this.getIntent().getStringExtra("title");
        url = this.getIntent().getStringExtra("url");
        url2 = this.getIntent().getStringExtra("url2");

        if (title == null) title = "";
        if (url == null) url = "";
        if (url2 == null) url2 = "";

        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);


        pointTableBody = (LinearLayout) findViewById(R.id.pointTableBody);

        // The banner starts loading before the data request is queued; neither call blocks, and
        // the list fills in later from the Volley callback.
        loadAdNew();
        sendRequest();
    }

    /**
     * Fetches the points JSON with a GET and no parameters, showing a spinner until one of the
     * callbacks dismisses it. A null parse result or any exception during parsing or row building
     * ends in a toast instead of a list.
     */
    private void sendRequest() {

        progressDialog = new android.app.ProgressDialog(context);

        progressDialog.setIndeterminate(true);

        progressDialog.setMessage("Loading...");

        // Not cancelable, so the user waits until the response or error callback dismisses the
        // dialog, or onDestroy does when the screen goes first.
        progressDialog.setCancelable(false);

        HashMap<String, String> params = new HashMap<String, String>();

        CustomStringRequest strReq = new CustomStringRequest(Request.Method.GET, url, params, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("RESPONSE", "response " + response);
                SeriesPointsModel seriesPointsModel;

                Gson gson = new GsonBuilder().create();
                try {
                    // Gson returns null for an empty body, which the null check below turns into
                    // the "Data Null!" toast.
                    seriesPointsModel = gson.fromJson(response, SeriesPointsModel.class);

                    if (seriesPointsModel != null) {
                        setTeamList(seriesPointsModel);
                    } else {
                        Toast.makeText(getApplicationContext(), "Data Null!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Gson Format Error!", Toast.LENGTH_LONG).show();
                } finally {
                    // The finally block dismisses the dialog on every response path, including
                    // both toast paths.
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

        // The app's one queue runs the added request in the background; the tag lets onDestroy
        // drop it.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        strReq.setTag(this);

        requestQueue.add(strReq);

        // show() comes after add(), but Volley delivers callbacks later on the main thread, so the
        // dialog is already showing when they check isShowing().
        progressDialog.show();
    }

    /**
     * Inflates with no parent, so the layout params in the row's root XML are not applied.
     */
    private View getBodyView(int resourceId) {

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        return inflater.inflate(resourceId, null, false);
    }

    /**
     * Adds one row per PointsTableBean in list order, after any children pointTableBody already
     * holds.
     */
    private void setTeamList(SeriesPointsModel seriesPointsModels) {

        final List<SeriesPointsModel.PointsTableBean> teamsEntityList = seriesPointsModels.getPointsTable();

        for (SeriesPointsModel.PointsTableBean teamsEntity : teamsEntityList) {
            View itemView = getBodyView(R.layout.item_series_points_list);
            pointTableBody.addView(setTeamListItemData(itemView, teamsEntity));
        }
    }

    /**
     * Binds one entry. The series name becomes the label, and the name and URL are captured as the
     * "title" and "url" extras of the intent, the same keys onCreate reads.
     */
    private View setTeamListItemData(final View itemView, SeriesPointsModel.PointsTableBean teamsEntity) {

        TextView labelCountryName;
        labelCountryName = (TextView) itemView.findViewById(R.id.labelCountryName);


        final String seriesName = teamsEntity.getSeriesName();
        final String seriesUrl = teamsEntity.getUrl();

        labelCountryName.setText(seriesName);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent seriesPointsIntent = new Intent(context, AcitivitySingleSeriesPoints.class);
                seriesPointsIntent.putExtra("title", seriesName);
                seriesPointsIntent.putExtra("url", seriesUrl);

                // Show an interstitial first if one is ready, then open the series
                if (myApplication.isfbAdLoaded()) {
                    // The Facebook interstitial takes priority when both are ready. Navigation
                    // waits for onInterstitialDismissed, or onError, which also ask MyApplication
                    // to reload the next ad.
                    myApplication.fbInterAd.show();
                    myApplication.fbInterAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            myApplication.reloadAd();
                            startActivity(seriesPointsIntent);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.d("FBFULL", "AD LOAD ERROR "+adError.getErrorMessage());
                            // No dismissal follows an error, so the series opens here.
                            myApplication.reloadAd();
                            startActivity(seriesPointsIntent);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            Log.d("FBFULL", "AD LOADED");
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } else if (myApplication.isAdLoaded()) {
                    myApplication.displayLoadedAd();
                    myApplication.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            myApplication.reloadAd();
                            startActivity(seriesPointsIntent);
                        }
                    });
                } else {
                    myApplication.reloadAd();
                    startActivity(seriesPointsIntent);
                }
            }
        });

        return itemView;
    }

    /**
     * The toolbar Up arrow acts as Back; any other item returns false, leaving it unhandled here.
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
     * Releases the banners before teardown; they stay null when the nav-menu cache was missing or
     * failed to parse. The dialog and the request still on its way belong to this screen.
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
     * Reads the "TAG_NAV_MENU" JSON cached with Paper, parses the ad IDs, and starts a 50dp
     * Facebook banner inside adView. Any exception is logged, and the screen then has no banner.
     */
    private void loadAdNew() {

        adView = (FrameLayout) findViewById(R.id.adView);

        adRequest = new AdRequest.Builder().build();

        try {
            Gson gson = new GsonBuilder().create();

            String navMenuStr = Paper.book().read("TAG_NAV_MENU");

            navMenuApi = gson.fromJson(navMenuStr, NavMenuApi.class);

            // A missing cache entry parses to null, which means no banner of either kind.
            if (navMenuApi != null) {

                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                fbBannerAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
                        // The fallback fires only from this error callback, so navMenuApi is
                        // already set when loadGoogleBanner runs.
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
     * Replaces the failed Facebook banner with a Google smart banner, using the Google ID and the
     * request built in loadAdNew. A Google failure is only logged, which leaves the container
     * empty.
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
