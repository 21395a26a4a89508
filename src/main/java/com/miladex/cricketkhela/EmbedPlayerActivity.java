/*
 * Shows a mobile YouTube watch page for a video id in a full-screen WebView, with a banner ad
 * below it. onCreate builds the page URL from the "url" extra and then calls loadAdNetwork.
 * loadAdNetwork reads the ad configuration cached under "TAG_NAV_MENU" and tries a Facebook banner
 * first. loadGoogleBanner replaces that banner with an AdMob one when the Facebook load fails, so
 * it depends on navMenuApi and adRequest having been set first. onDestroy releases the WebView and
 * whichever banners were created.
 */
package com.miladex.cricketkhela;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

public class EmbedPlayerActivity extends AppCompatActivity {
    private String videoId;
    private android.webkit.WebView webView;
    private FrameLayout adView;
    private NavMenuApi navMenuApi;
    private AdView fbBannerAd;
    private com.google.android.gms.ads.AdView gBannerAd;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, which installs the window decor;
        // requesting a feature after that throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_embed);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            videoId = bundle.getString("url");
        // With no bundle or no id, url stays empty and the WebView is asked to load an empty
        // address.
        String url = "";
        if (videoId != null) {
            url = "https://m.youtube.com/watch?v=" + videoId;
        }
        webView = (android.webkit.WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(android.webkit.WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // Each link is loaded in this same view, and returning false lets the WebView
                // continue with the navigation itself, so links never leave the activity.
                view.loadUrl(url);
                return false;
            }
        });
        // swallow move events so the page cannot be scrolled
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Returning true consumes only ACTION_MOVE; down, up and other events return false
                // and still reach the WebView, so taps keep working.
                return action == MotionEvent.ACTION_MOVE;
            }
        });
        // JavaScript is needed for the YouTube page to run its player.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl(url);
        loadAdNetwork();
    }

    private void loadAdNetwork() {
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        try {
            Gson gson = new GsonBuilder().create();
            // The configuration is a JSON string cached earlier through Paper; Gson turns it into
            // a NavMenuApi holding the ad unit ids.
            String navString = Paper.book().read("TAG_NAV_MENU");
            navMenuApi = gson.fromJson(navString, NavMenuApi.class);
            // When nothing usable is cached, navMenuApi is null and the activity shows no banner
            // at all.
            if (navMenuApi != null) {
                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        //google banner
                        Log.e(EmbedPlayerActivity.this.getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
                        // This fallback runs on the ad SDK's error callback, so the Google banner
                        // is only tried after the Facebook banner has failed.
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
            }
        } catch (Exception ex) {
            // Any failure while reading or parsing the configuration or creating the banner is
            // printed and otherwise ignored, leaving the ad area empty.
            ex.printStackTrace();
        }
    }

    private void loadGoogleBanner() {
        //remove all views
        adView.removeAllViews();
        gBannerAd = new com.google.android.gms.ads.AdView(EmbedPlayerActivity.this);
        // navMenuApi must already be non-null here, which holds because this method is only
        // reached from the Facebook listener created after that check.
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(getResources().getString(R.string.app_name), "failed to load google banner\n error code: " + i);
                super.onAdFailedToLoad(i);
            }
        });
        adView.addView(gBannerAd);//add the view to the layout container
        // adRequest is the one built in loadAdNetwork and is reused here.
        gBannerAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        // Banners are destroyed only if they were created, since either one may never exist
        // depending on the configuration and on load failures.
        if (fbBannerAd != null)
            fbBannerAd.destroy();
        if (gBannerAd != null)
            gBannerAd.destroy();
    }
}
