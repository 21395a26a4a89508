/*
 * Lists the galleries from the URL given in the "url" extra and opens one gallery's event list on
 * a tap. sendRequest GETs that URL, parses the response into galleryApi and fills the adapter with
 * its match details and index image. The click listener builds an intent for
 * ActivityGalleryEventList from galleryApi's match prefix plus the tapped item's url and name, so
 * it depends on the stored response. loadAdNew reads the cached nav menu for ad unit ids and shows
 * a Facebook banner, falling back to a Google banner on error.
 */
package com.miladex.cricketkhela;

import android.app.ProgressDialog;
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
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.adapter.GalleryAdapter;
import com.miladex.cricketkhela.adapter.v15.OnRecycleItemClickListener;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.GalleryApi;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.model.crickbuzz.gallery.MatchDetails;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

import java.util.HashMap;

public class ActivityGalleryList extends AppCompatActivity {

    private FrameLayout adView;
    private AdView fbBannerAd;
    private NavMenuApi navMenuApi;
    private com.google.android.gms.ads.AdView gBannerAd;
    private RecyclerView listGallery;
    private AdRequest adRequest;
    private GalleryAdapter galleryAdapter;
    private ProgressDialog progressDialog;
    /**
     * Stays null until a response parses; rows exist only after that, so the click listener sees
     * it set.
     */
    private GalleryApi galleryApi;

    /**
     * Passes three pieces to the event screen: the shared match prefix from the gallery index, and
     * the tapped item's own path and name. The event screen joins the prefix and path into its
     * request URL.
     */
    private OnRecycleItemClickListener<MatchDetails> itemClickListener = new OnRecycleItemClickListener<MatchDetails>() {
        @Override
        public void onItemClicked(View itemView, MatchDetails item) {
            Intent intent = new Intent(ActivityGalleryList.this, ActivityGalleryEventList.class);
            intent.putExtra(ActivityGalleryEventList.MATCH, galleryApi.getIndex().getMatch());
            intent.putExtra(ActivityGalleryEventList.URL, item.getUrl());
            intent.putExtra(ActivityGalleryEventList.NAME, item.getName());
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_gallery);

        adView = (FrameLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // A missing "title" extra gives an empty title rather than passing null to setTitle.
        actionBar.setTitle(getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title"));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        listGallery = (RecyclerView) findViewById(R.id.listGallery);
        galleryAdapter = new GalleryAdapter(getApplicationContext());
        // The listener is attached before the adapter is given to the list, so every row bound
        // later can report taps.
        galleryAdapter.setItemClickListener(itemClickListener);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listGallery.setLayoutManager(layoutManager);
        listGallery.setHasFixedSize(true);
        listGallery.setAdapter(galleryAdapter);

        loadAdNew();
        sendRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Each banner is null when the nav menu was missing; the Google one also when the Facebook
        // one loaded.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if(gBannerAd != null) {
            gBannerAd.destroy();
        }
        if(progressDialog != null) progressDialog.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);

        super.onDestroy();
    }

    /**
     * Uses the same non-cancelable dialog pattern as the event screen. Both the success path (in
     * finally) and the error path dismiss it, so it never stays up after the request ends; when the
     * screen is destroyed first, onDestroy dismisses it and cancels the request.
     */
    private void sendRequest() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        HashMap<String, String> params = new HashMap<>();
        // A missing "url" extra becomes an empty URL, which Volley reports through the error
        // listener, closing the dialog.
        String galleryUrl = getIntent().getStringExtra("url") == null ? "" : getIntent().getStringExtra("url");
        CustomStringRequest customStringRequest = new CustomStringRequest(Request.Method.GET, galleryUrl, params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(getResources().getString(R.string.app_name), "match list details: " + response);
                        Gson gson = new GsonBuilder().create();

                        try {
                            // Assigned to the field before setContent, so by the time rows can be
                            // tapped the listener can read getIndex().
                            galleryApi = gson.fromJson(response, GalleryApi.class);
                            // The index image is passed along with the list. A missing index
                            // throws here, and the catch leaves the list empty and says so.
                            galleryAdapter.setContent(galleryApi.getMatchDetailsList(), galleryApi.getIndex().getImg());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Data parsing error!", Toast.LENGTH_LONG).show();
                        } finally {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(getResources().getString(R.string.app_name), "match: " + error.toString());
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
        // The request goes on the app's one queue.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        customStringRequest.setTag(this);
        requestQueue.add(customStringRequest);
        // The dialog is shown after queueing; callbacks arrive on the main thread, so they cannot
        // run before this returns.
        progressDialog.show();
    }

    /**
     * Works like the event screen's ad loader but loads only a banner, with no interstitial. A
     * null or unreadable cached menu means no ad, and every exception is caught so the screen
     * still loads.
     */
    private void loadAdNew() {
        try {
            Gson gson = new GsonBuilder().create();
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if (navMenuApi != null) {

                // begin loading fb banner
                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                // Set before loadAd so that a failed load reaches onError and triggers the Google
                // banner.
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(ActivityGalleryList.this.getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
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
                // nav menu api fetching failed
                Log.d(getResources().getString(R.string.app_name), "nav menu api null");
            }
        } catch (Exception ex) {
            Log.e(getResources().getString(R.string.app_name), String.valueOf(ex.getLocalizedMessage()));
        }
    }

    /**
     * Runs only from the Facebook banner's onError, after navMenuApi is set. It swaps the
     * container's content for a screen-wide Google banner loaded with the shared adRequest; a
     * failure is only logged.
     */
    private void loadGoogleBanner() {
        adView.removeAllViews();
        gBannerAd = new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(getResources().getString(R.string.app_name), "failed to load google banner" + "\n"
                        + " error code: " + errorCode);
                super.onAdFailedToLoad(errorCode);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);
    }
}
