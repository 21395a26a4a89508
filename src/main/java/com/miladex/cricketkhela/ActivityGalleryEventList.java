/*
 * Shows the pictures of one gallery event and tries to show ads around them. onCreate reads the
 * match prefix, path and title from the intent extras, then starts two independent async jobs.
 * sendRequest does a Volley GET on match + url, parses the JSON into GalleryDetailsApi and gives
 * the image list and base value to the adapter. loadAdNew parses the nav-menu JSON cached in Paper
 * under "TAG_NAV_MENU" into navMenuApi for the ad unit ids, then loads a Facebook banner and
 * interstitial; each one falls back to its Google counterpart when Facebook reports an error.
 * onDestroy releases the Facebook ads and the Google banner, closes the dialog and cancels the
 * request.
 */
package com.miladex.cricketkhela;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.adapter.GalleryEventAdapter;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.GalleryDetailsApi;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

import java.util.HashMap;

public class ActivityGalleryEventList extends AppCompatActivity {

    /**
     * Extra keys that ActivityGalleryList fills with the shared match prefix, the event's own path
     * and its display name.
     */
    public static final String MATCH = "MATCH";
    public static final String URL = "URL";
    public static final String NAME = "NAME";
    private FrameLayout adView;
    private AdView fbBannerAd;
    private NavMenuApi navMenuApi;
    private com.google.android.gms.ads.AdView gBannerAd;
    private InterstitialAd fbInterAd;
    private com.google.android.gms.ads.InterstitialAd gInterAd;
    private RecyclerView listGalleryEvent;
    private AdRequest adRequest;
    private GalleryEventAdapter galleryEventAdapter;
    private ProgressDialog progressDialog;

    /**
     * These empty defaults survive only when the intent has no extras at all; if a bundle is
     * present, each field takes whatever getString returns for its key.
     */
    private String match = "";
    private String url = "";
    private String name = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_event_list);

        adView = (FrameLayout) findViewById(R.id.adView);
        // Built once here and reused by both Google fallback loaders, so a fallback never builds
        // its own request.
        adRequest = new AdRequest.Builder().build();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            match = bundle.getString(MATCH);
            url = bundle.getString(URL);
            name = bundle.getString(NAME);
        }

        // Must run after the extras are read, because the title is the NAME extra.
        actionBar.setTitle(name);
        listGalleryEvent = (RecyclerView) findViewById(R.id.listGalleryEvent);
        galleryEventAdapter = new GalleryEventAdapter(getApplicationContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listGalleryEvent.setLayoutManager(layoutManager);
        // Tells RecyclerView that content changes never resize the list view itself, so it can
        // skip re-measuring when the adapter is filled.
        listGalleryEvent.setHasFixedSize(true);
        listGalleryEvent.setAdapter(galleryEventAdapter);

        // Both calls return at once; ads and gallery data arrive independently, so their order
        // here does not decide what shows first.
        loadAdNew();
        sendRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is consumed, and it acts as back; any other item returns
        // false so the framework keeps dispatching it.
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
        // The ads stay null when the cached nav menu was missing or failed to parse, hence the
        // checks; the Google banner also when the Facebook one loaded. The Google interstitial has
        // nothing to release.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }

        if (fbInterAd != null) {
            fbInterAd.destroy();
        }

        if(gBannerAd != null) {
            gBannerAd.destroy();
        }
        if(progressDialog != null) progressDialog.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);

        super.onDestroy();
    }

    /**
     * Gson returns null for a null JSON string, so when nothing is cached navMenuApi is null and
     * no ad loads at all. Any exception, such as the cached value not being a String, is caught
     * and logged, so ad problems never stop onCreate. navMenuApi is assigned before any listener
     * exists, so the fallback methods can rely on it.
     */
    private void loadAdNew() {
        try {
            Gson gson = new GsonBuilder().create();
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if (navMenuApi != null) {

                // begin loading fb banner
                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                // The listener is attached before loadAd so that a load failure reaches onError,
                // which swaps in the Google banner.
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(ActivityGalleryEventList.this.getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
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
                // The banner is placed in the container before loading, so it shows in place as
                // soon as it fills.
                adView.addView(fbBannerAd);
                fbBannerAd.loadAd();

                // begin loading fb interstitial
                fbInterAd = new InterstitialAd(this, navMenuApi.getFbinters_id());
                // The interstitial is shown as soon as it loads, which can put it over the list
                // while the gallery request is still running; on error the Google interstitial is
                // tried instead.
                fbInterAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(ActivityGalleryEventList.this.getString(R.string.app_name), "failed to load fb interstitial\n error message" + adError.getErrorMessage());
                        loadGoogleFull();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        fbInterAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                fbInterAd.loadAd();
            } else {
                // nav menu api fetching failed
                Log.d(getResources().getString(R.string.app_name), "nav menu api null");
            }
        } catch (Exception ex) {
            Log.e(getResources().getString(R.string.app_name), String.valueOf(ex.getLocalizedMessage()));
        }
    }

    /**
     * Called only from the Facebook interstitial's onError, when navMenuApi is already non-null.
     * It loads a Google interstitial with the shared adRequest and shows it on load; a failure is
     * only logged, with no further fallback.
     */
    private void loadGoogleFull() {
        gInterAd = new com.google.android.gms.ads.InterstitialAd(this);
        gInterAd.setAdUnitId(navMenuApi.getGinters_id());
        gInterAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                gInterAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(getResources().getString(R.string.app_name), "failed to load google interstitial" + "\n"
                        + "error code: " + errorCode);
                super.onAdFailedToLoad(errorCode);
            }
        });
        gInterAd.loadAd(adRequest);
    }

    private void loadGoogleBanner() {
        // Clears the failed Facebook banner first, so the container holds one banner at a time.
        adView.removeAllViews();
        gBannerAd = new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        // SMART_BANNER lets the Google banner size its width to the screen, unlike the fixed
        // 50dp-high Facebook banner.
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

    /**
     * Builds a progress dialog that the user cannot cancel, so the screen stays blocked until one
     * of the two Volley callbacks, or onDestroy, dismisses it. The success path dismisses it in
     * finally, so a parse failure still unblocks the screen.
     */
    private void sendRequest() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        HashMap<String, String> params = new HashMap<>();
        // The request URL is a plain concatenation with no separator added; for example, match
        // "a/" and url "b" give "a/b". The params map is empty.
        CustomStringRequest customStringRequest = new CustomStringRequest(Request.Method.GET, match + url, params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(getResources().getString(R.string.app_name), "match list details: " + response);
                        Gson gson = new GsonBuilder().create();

                        try {
                            GalleryDetailsApi galleryDetailsApi = gson.fromJson(response, GalleryDetailsApi.class);
                            // If the response has no event details, getBase throws; the catch
                            // below says so and the adapter is left unchanged.
                            galleryEventAdapter.setContent(galleryDetailsApi.getImageDetailsList(), galleryDetailsApi.getEventDetails().getBase());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Data parsing error!", Toast.LENGTH_LONG).show();
                        } finally {
                            // The isShowing check keeps the dismiss from running twice on an
                            // already closed dialog.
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
        // The dialog is shown only after the request is queued. Volley delivers callbacks on the
        // main thread, so no callback can dismiss the dialog before this show returns.
        progressDialog.show();
    }
}
