/*
 * Shows one news item: the title and url from the launching intent become the toolbar title and
 * the argument of a FragmentSportsNews placed in the main content area. A Facebook banner is
 * loaded using ad unit ids stored as JSON with Paper. If the Facebook load fails, a Google banner
 * replaces it in the same container.
 */
package com.miladex.cricketkhela;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.fragment.FragmentSportsNews;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

public class ActivityNews extends AppCompatActivity {

    /**
     * Kept as a field so onDestroy can release it.
     */
    private AdView fbBannerAd;
    private com.google.android.gms.ads.AdView gBannerAd;
    private FrameLayout adView;
    private AdRequest adRequest;
    private NavMenuApi navMenuApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        adView=(FrameLayout)findViewById(R.id.adView);
        // Built up front for the Google fallback banner.
        adRequest=new AdRequest.Builder().build();

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // A missing title extra becomes an empty string, so setTitle never gets null.
        String title = getIntent().getStringExtra("title") == null ? "" :  getIntent().getStringExtra("title");
        actionBar.setTitle(title);

        // A missing url likewise becomes an empty string, which the fragment then receives under
        // "url".
        String url = getIntent().getStringExtra("url") == null ? "" :  getIntent().getStringExtra("url");
        Bundle args = new Bundle();
        args.putString("url",url);
        FragmentSportsNews fragment = new FragmentSportsNews();
        fragment.setArguments(args);
        loadAdNew();
        // replace removes whatever fragment is already in mainContent before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContent,fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Up is handled; other items return false.
        boolean success = false;
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                success = true;
                break;
        }
        return success;
    }

    @Override
    protected void onDestroy() {
        // Null when the stored ad settings were absent or failed to parse.
        if(fbBannerAd !=null) {
            fbBannerAd.destroy();
        }
        if(gBannerAd != null) {
            gBannerAd.destroy();
        }
        super.onDestroy();
    }

    private void loadAdNew() {
        try {
            Gson gson=new GsonBuilder()
                    .create();
            // A missing key parses to null and takes the else branch. Cast or parse errors are
            // logged in the catch, leaving the ad area empty.
            this.navMenuApi=gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if(navMenuApi!=null){
                fbBannerAd=new AdView(this,navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name),"failed to load fb banner\n error message" + adError.getErrorMessage());
                        // Only reached when navMenuApi was parsed, so loadGoogleBanner can use it
                        // without a check.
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

            }else{
                Log.d(getResources().getString(R.string.app_name),"nav menu api null");
            }

        } catch (Exception e) {
            Log.e(getResources().getString(R.string.app_name),String.valueOf(e.getLocalizedMessage()));

        }
    }

    private void loadGoogleBanner() {
        // Removes the failed Facebook banner before adding the Google one.
        adView.removeAllViews();
        this.gBannerAd=new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // No further fallback follows this failure.
                Log.e(getResources().getString(R.string.app_name),"failed to load google banner\n error code: "+errorCode);
                super.onAdFailedToLoad(errorCode);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);
    }
}
