/*
 * Sets up the app's services once per process and holds the shared ad, analytics and network
 * objects. onCreate stores the instance for getInstance, builds the AdMob interstitial, loads both
 * interstitials through reloadAd, then starts crash reporting, the Facebook SDK, app-event
 * logging, Paper storage and OneSignal. Screens ask isAdLoaded or isfbAdLoaded before showing an
 * ad, and closing the AdMob ad calls reloadAd to load a fresh pair. The analytics tracker and the
 * Volley queue are built on first request and then reused.
 */
package com.miladex.cricketkhela.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.miladex.cricketkhela.R;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.ads.InterstitialAd;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;
import io.paperdb.Paper;

public class MyApplication extends Application {
    /**
     * Set at the start of onCreate; getInstance returns null before then.
     */
    private static MyApplication mainApplication;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public com.facebook.ads.InterstitialAd fbInterAd;
    private Tracker mTracker;
    private RequestQueue requestQueue;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before onCreate runs, so classes outside the main dex are
        // available there.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainApplication = this;
        // Must come before reloadAd: requestNewInterstitial calls loadAd on mInterstitialAd, which
        // stays null until createWallAd builds it.
        createWallAd();
        reloadAd();
        Fabric.with(this, new Crashlytics());
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        Paper.init(this);

        //OneSignal - Initialize
        OneSignal.startInit(this)
                .init();

    }

    /**
     * Loads both the AdMob and the Facebook interstitial. Each call destroys and replaces the
     * Facebook ad object.
     */
    public void reloadAd() {
        requestNewInterstitial();
        requestNewfbAd();
    }

    public static synchronized MyApplication getInstance() {
        return mainApplication;
    }

    public void createWallAd() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
    }

    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // A new listener is set on every request and replaces the previous one; closing an ad
        // calls reloadAd, so both ads are fetched again for the next showing.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                MyApplication.getInstance().reloadAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("GOOGLEFULL", "AD LOADED FAILED "+i);
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                Log.d("GOOGLEFULL", "AD LOADED ");
                super.onAdLoaded();
            }
        });
    }

    /**
     * Uses the ad object built by createWallAd, so this and displayLoadedAd throw
     * NullPointerException if called before onCreate.
     */
    public boolean isAdLoaded() {
        return mInterstitialAd.isLoaded();
    }

    public void displayLoadedAd() {
        mInterstitialAd.show();
    }

    public void requestNewfbAd() {
        // A new object is made on each call, after the previous Facebook ad is destroyed.
        if (fbInterAd != null) fbInterAd.destroy();
        fbInterAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_full_page));
        fbInterAd.loadAd();
    }

    public boolean isfbAdLoaded() {
        // fbInterAd stays null until requestNewfbAd first runs, which onCreate does through
        // reloadAd.
        return fbInterAd.isAdLoaded();
    }

    public void destroyfbAd() {
        fbInterAd.destroy();
    }

    synchronized public Tracker getTracker() {
        // Built once on the first call and then reused; synchronized so concurrent first calls
        // can't create two trackers.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.setDryRun(false);
            mTracker = analytics.newTracker(R.xml.analytics_app_tracker);
        }
        return mTracker;
    }

    /**
     * Lazily builds the one request queue that every screen shares, so its worker threads are
     * started once for the process.
     */
    synchronized public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }
}
