/*
 * Shows a fixed list of countries built from three string-array resources; tapping one opens
 * ActivityListPlayer with that country's CountryBasicInfo. onCreate prepares the adapter, the
 * analytics tracker and the toolbar, then starts the ad loader and fills the list synchronously
 * from resources. Each onResume sends a "Country Screen" view hit. Ads come from the cached nav
 * menu: a Facebook banner first, with a Google banner on error.
 */
package com.miladex.cricketkhela;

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
import android.widget.FrameLayout;

import com.miladex.cricketkhela.adapter.CountryAdapter;
import com.miladex.cricketkhela.adapter.v15.OnRecycleItemClickListener;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.model.CountryBasicInfo;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityListCountry extends AppCompatActivity {

    private RecyclerView lvCountries;
    private CountryAdapter countryAdapter;
    private FrameLayout adView;
    private AdView fbBannerAd;
    private NavMenuApi navMenuApi;
    private com.google.android.gms.ads.AdView gBannerAd;
    private Tracker mTracker;
    /**
     * The whole CountryBasicInfo object goes under "KEY_COUNTRY"; putExtra accepts an object only
     * if its type is Parcelable or Serializable.
     */
    private OnRecycleItemClickListener<CountryBasicInfo> itemClickListener = new OnRecycleItemClickListener<CountryBasicInfo>() {
        @Override
        public void onItemClicked(View itemView, CountryBasicInfo item) {
            Intent intent = new Intent(ActivityListCountry.this, ActivityListPlayer.class);
            intent.putExtra("KEY_COUNTRY", item);
            startActivity(intent);
        }
    };
    private AdRequest adRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_country);

        adView = (FrameLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        countryAdapter = new CountryAdapter(getApplicationContext());
        countryAdapter.setItemClickListener(itemClickListener);

        // The cast needs the app's Application class to be MyApplication; the tracker is fetched
        // once here and reused on every resume.
        mTracker = ((MyApplication) this.getApplicationContext()).getTracker();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // A missing "title" extra gives an empty title.
        actionBar.setTitle(getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title"));
        // Only the up arrow is enabled here; setDisplayShowHomeEnabled is not called, unlike on
        // the gallery screens.
        actionBar.setDisplayHomeAsUpEnabled(true);

        lvCountries = (RecyclerView) findViewById(R.id.lvCountries);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvCountries.setLayoutManager(layoutManager);
        lvCountries.setHasFixedSize(true);
        lvCountries.setAdapter(countryAdapter);

        loadAdNew();
        loadCountryBasicInfoFromRes();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is consumed, acting as back; other items return false.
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
    protected void onStart() {
        super.onStart();
    }

    /**
     * A screen view is sent on every resume, so returning from the player list counts as another
     * view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // set screen name
        mTracker.setScreenName("Country Screen");
        // send a screen view
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Null when the nav menu was missing or parsing failed (the Google banner also until the
        // Facebook one fails), so each destroy is guarded.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (gBannerAd != null) {
            gBannerAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Reads and parses the cached nav menu; a null result skips ads, and any exception is logged
     * so the country list still loads.
     */
    private void loadAdNew() {
        try {
            Gson gson = new GsonBuilder().create();
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if (navMenuApi != null) {

                // begin loading fb banner
                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                // Set before loadAd so a load failure reaches onError and the Google banner
                // replaces this one.
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(ActivityListCountry.this.getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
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
     * Called only after navMenuApi is known to be non-null. It empties the container, then adds
     * and loads a screen-wide Google banner with the shared adRequest; a failure is only logged.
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

    /**
     * Builds the list by index from three parallel resource arrays, so the same position must
     * describe the same country in all three. Ids start at 1: i = 0 gives id 1 with the first full
     * name, short name and image URL.
     */
    private void loadCountryBasicInfoFromRes() {
        List<String> countryNames = Arrays.asList(getResources().getStringArray(R.array.COUNTRY_FULL_NAME));
        List<String> shortNames = Arrays.asList(getResources().getStringArray(R.array.COUNTRY_SHORT_NAME));
        List<String> imageUrls = Arrays.asList(getResources().getStringArray(R.array.COUNTRY_IMAGE_URL));

        List<CountryBasicInfo> countryBasicInfos = new ArrayList<>();
        // The count is fixed at 16: each array needs at least 16 entries or get throws
        // IndexOutOfBoundsException, and any entries past the sixteenth are ignored.
        for (int i = 0; i < 16; i++) {
            CountryBasicInfo countryBasicInfo = new CountryBasicInfo(i + 1, countryNames.get(i), shortNames.get(i), imageUrls.get(i));
            countryBasicInfos.add(countryBasicInfo);
        }

        // The adapter gets the full list in one call, since the resources are read synchronously
        // with no network step.
        countryAdapter.setCountryList(countryBasicInfos);
    }
}
