/*
 * Shows a scrollable list of quotes downloaded as JSON, with a banner ad in a container view.
 * onCreate sets up the toolbar and an initially empty QuotesAdapter, then starts the ad load and
 * the quotes request side by side. Ad settings come from a JSON string cached by Paper under
 * "TAG_NAV_MENU". A Facebook banner is tried first; if it reports an error, a Google banner built
 * from the same settings replaces it. A non-cancelable progress dialog blocks the screen from when
 * the request is queued until a success or error callback, or onDestroy, dismisses it.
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
import com.miladex.cricketkhela.adapter.QuotesAdapter;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.QuotesApi;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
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

public class ActivityQuotesList extends AppCompatActivity {

    private RecyclerView listQuotes;
    private QuotesAdapter quotesAdapter;
    private AdRequest adRequest;
    private NavMenuApi navMenuApi;

    private com.google.android.gms.ads.AdView gBannerAd;
    private AdView fbBannerAd;
    private FrameLayout adView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_quotes);

        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        // The title comes from the launching intent's "title" extra; when that extra is absent the
        // title is an empty string rather than null.
        actionBar.setTitle(getIntent().getStringExtra("title") == null ?"":getIntent().getStringExtra("title"));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        listQuotes = findViewById(R.id.listQuotes);
        // The adapter starts with no content; the success listener in sendRequest fills it later
        // through setContent.
        quotesAdapter = new QuotesAdapter(getApplicationContext());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listQuotes.setLayoutManager(layoutManager);
        listQuotes.setHasFixedSize(true);
        listQuotes.setAdapter(quotesAdapter);

        // Ads and data are requested independently, so a failed ad load never blocks the quotes
        // list and the reverse.
        loadAdNew();
        sendRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;

        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
        }

        return handled;
    }

    @Override
    protected void onDestroy() {
        // fbBannerAd stays null when the cached settings were missing or failed to parse, so the
        // null check is needed before releasing the Facebook view.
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
     * Parses the cached settings into navMenuApi, which loadGoogleBanner reuses later for its ad
     * unit id. Any exception, such as malformed JSON, is only logged, so the screen still works
     * without ads.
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
                        // Any Facebook load error switches the same container over to a Google
                        // banner.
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
        // Clears the failed Facebook view so that only the Google banner occupies the container.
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
        // Reuses the AdRequest built once in onCreate.
        gBannerAd.loadAd(adRequest);
    }

    /**
     * Issues a GET with an empty parameter map. On success the body is parsed into QuotesApi and
     * its quote list is handed to the adapter. A parse failure prints the stack trace, shows a
     * toast and leaves the list unchanged. Both the success path and the error path close the
     * dialog.
     */
    private void sendRequest(){

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        String url = "http://m.cricbuzz.com/cricbuzz-android/quotes";
        HashMap<String, String> params = new HashMap<>();

        CustomStringRequest strReq = new CustomStringRequest(Request.Method.GET,
                url, params, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(getResources().getString(R.string.app_name), "match list details: "+ response);
                Gson gson = new GsonBuilder().create();

                try {
                    QuotesApi quotesApi = gson.fromJson(response, QuotesApi.class);
                    quotesAdapter.setContent(quotesApi.getQuotes());

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Data parsing error!", Toast.LENGTH_LONG).show();
                } finally {
                    // The finally block closes the dialog even when parsing or setContent throws.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(getResources().getString(R.string.app_name), "match: "+error.toString());
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        strReq.setTag(this);
        requestQueue.add(strReq);
        // The dialog is shown after the request is queued; Volley delivers callbacks later on the
        // main thread, so the dialog is already up when either listener checks isShowing.
        progressDialog.show();

    }
}
