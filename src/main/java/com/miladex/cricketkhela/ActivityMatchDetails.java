/*
 * Hosts a three-tab match details screen (score board, commentary, playing list) and places banner
 * and interstitial ads around it. onCreate reads the data path and match id from the launching
 * intent and setupViewPage hands them to the fragments. The tab listener then triggers lazy
 * loading in the commentary and player fragments by tab position. loadAdNew reads ad unit ids from
 * a JSON string stored with Paper and tries Facebook ads first; each failure callback falls back
 * to the matching Google ad. The ad objects and navMenuApi are fields because those callbacks and
 * onDestroy use them after loadAdNew returns.
 */
package com.miladex.cricketkhela;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.miladex.cricketkhela.adapter.MatchDetailsViewPagerAdapter;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.fragment.FragmentPlayingXl;
import com.miladex.cricketkhela.fragment.FragmentScoreBoard;
import com.miladex.cricketkhela.fragment.FragmentShortCommentary;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

public class ActivityMatchDetails extends AppCompatActivity {

    /**
     * Intent extra keys, reused as fragment argument keys so the fragments read the same names.
     */
    public static final String MATCH_DATAPATH_TAG = "MATCH_DATAPATH_TAG";
    public static final String MATCH_ID_TAG = "MATCH_ID_TAG";
    private Tracker mTracker;
    private NavMenuApi navMenuApi;
    private com.google.android.gms.ads.AdView gBannerAd;
    private com.google.android.gms.ads.InterstitialAd gInterAd;
    private AdRequest adRequest;
    /**
     * Both stay null unless both extras are present, and the fragments then receive null
     * arguments.
     */
    String datapath = null,matchid = null;
    private MatchDetailsViewPagerAdapter matchDetailsViewPagerAdapter;
    private ViewPager viewPager;

    // ad unit
    private FrameLayout adView;
    private AdView fbBannerAd;
    private InterstitialAd fbInterAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The values are taken only as a pair: with both extras present both fields are set, but
        // if either one is missing neither is.
        Bundle extra=getIntent().getExtras();
        if(extra!=null){
            String tempdatapath=extra.getString(MATCH_DATAPATH_TAG);
            String tempmatchid=extra.getString(MATCH_ID_TAG);
            if(tempdatapath!=null&&tempmatchid!=null){
                this.datapath =tempdatapath ;
                this.matchid=tempmatchid;
            }
        }
        // The layout must be set before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_match_details);
        adView=(FrameLayout)findViewById(R.id.adView);
        // Built once and reused by both Google fallbacks, so it has to exist before loadAdNew
        // runs.
        this.adRequest=new AdRequest.Builder().build();

        // The cast requires the manifest's application class to be MyApplication; onResume then
        // uses this tracker.
        MyApplication application = (MyApplication) getApplicationContext();
        mTracker = application.getTracker();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because it was installed on the line above.
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("Match Details");
        actionBar.setDisplayHomeAsUpEnabled(true);

        loadAdNew();

        viewPager=(ViewPager)findViewById(R.id.viewPager);
        // With three pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not tear fragments down.
        viewPager.setOffscreenPageLimit(3);
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        setupViewPage(viewPager);
        TabLayout tabLayout=(TabLayout)findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPos=tab.getPosition();
                MatchDetailsViewPagerAdapter matchDetailsViewPagerAdapter=(MatchDetailsViewPagerAdapter)viewPager.getAdapter();
                // Positions follow the addFragment order in setupViewPage: 0 is the score board
                // (no extra load), 1 commentary, 2 playing list. Changing that order breaks these
                // casts.
                Fragment f=matchDetailsViewPagerAdapter.getItem(tabPos);
                if(tabPos==1){
                    ((FragmentShortCommentary)f).loadCommentary();
                }else if(tabPos==2){
                    ((FragmentPlayingXl)f).loadPlayerList();
                }


                // The pager is moved here explicitly, so tapping a tab always switches the visible
                // page.
                viewPager.setCurrentItem(tabPos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for any item other than Up so the framework can handle it.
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so coming back to this screen from another records a new screen
        // view.
        mTracker.setScreenName("Match Details Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Ad views are released before super. Each may be null when the stored ad settings were
        // missing or parsing threw, the Google banner also when the Facebook one loaded.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (fbInterAd != null) {
            fbInterAd.destroy();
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
     * The adapter is also stored in a field, but the tab listener reads it back from the pager.
     */
    public final void setupViewPage(ViewPager viewPager){
        matchDetailsViewPagerAdapter=new MatchDetailsViewPagerAdapter(getSupportFragmentManager());
        FragmentScoreBoard fragmentScoreBoard=new FragmentScoreBoard();
        Bundle args=new Bundle();
        // Score board and playing list are keyed by the data path, commentary by the match id.
        args.putString(MATCH_DATAPATH_TAG,this.datapath);
        fragmentScoreBoard.setArguments(args);

        FragmentShortCommentary fragmentShortCommentary=new FragmentShortCommentary();
        Bundle args1=new Bundle();
        args1.putString(MATCH_ID_TAG,this.matchid);
        fragmentShortCommentary.setArguments(args1);

        FragmentPlayingXl fragmentPlayingXl=new FragmentPlayingXl();
        Bundle args2=new Bundle();
        args2.putString(MATCH_DATAPATH_TAG,this.datapath);
        fragmentPlayingXl.setArguments(args2);

        // Tab titles come from these strings and tab positions from this order.
        matchDetailsViewPagerAdapter.addFragment(fragmentScoreBoard,"Score Board");
        matchDetailsViewPagerAdapter.addFragment(fragmentShortCommentary,"Commentary");
        matchDetailsViewPagerAdapter.addFragment(fragmentPlayingXl,"Playing X1");
        viewPager.setAdapter(matchDetailsViewPagerAdapter);
    }

    private void loadAdNew() {
        try {
            Gson gson=new GsonBuilder()
                    .create();
            // The stored value is a JSON string. A missing key parses to null and takes the else
            // branch; a failed cast or parse lands in the catch, and no ad is shown either way.
            this.navMenuApi=gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if(navMenuApi!=null){
                fbBannerAd=new AdView(this,navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name),"failed to load fb banner\n error message" + adError.getErrorMessage());
                        // Falls back to a Google banner in the same container; loadGoogleBanner
                        // removes this Facebook view first.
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
                // Added to the container before loading so the ad appears in place once filled.
                adView.addView(fbBannerAd);
                fbBannerAd.loadAd();

                // The interstitial loads alongside the banner, independently of it.
                fbInterAd=new InterstitialAd(this,navMenuApi.getFbinters_id());
                fbInterAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name),"failed to load fb interstitial\n error message" + adError.getErrorMessage());
                        // Falls back to a Google interstitial, which is likewise shown as soon as
                        // it loads.
                        loadGoogleFull();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shown immediately on load, so the full-screen ad covers the screen soon
                        // after it opens.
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
            }else{
                Log.d(getResources().getString(R.string.app_name),"nav menu api null");
            }

        } catch (Exception e) {
            Log.e(getResources().getString(R.string.app_name),String.valueOf(e.getLocalizedMessage()));

        }
    }

    /**
     * Reads navMenuApi without a null check. It is only reached from the Facebook error callback,
     * which exists only when navMenuApi was parsed.
     */
    private void loadGoogleFull() {
        this.gInterAd=new com.google.android.gms.ads.InterstitialAd(this);
        gInterAd.setAdUnitId(navMenuApi.getGinters_id());
        gInterAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                gInterAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Google failures are only logged; no further fallback is tried.
                Log.e(getResources().getString(R.string.app_name),"failed to load google interstitial\nerror code: "+errorCode);
                super.onAdFailedToLoad(errorCode);
            }
        });
        gInterAd.loadAd(adRequest);
    }

    private void loadGoogleBanner() {
        // Clears the failed Facebook banner so the container holds a single ad view.
        adView.removeAllViews();
        this.gBannerAd=new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        // SMART_BANNER sizes the banner to the screen width.
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(getResources().getString(R.string.app_name),"failed to load google banner\n error code: "+errorCode);
                super.onAdFailedToLoad(errorCode);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);
    }

}
