/*
 * Plays an embedded stream by wrapping a source in an HTML iframe page and showing it in a
 * full-screen WebView, with a banner ad underneath. onCreate builds the page from the "url" extra,
 * loads it as inline HTML and then starts the ad chain. That chain matches EmbedPlayerActivity:
 * loadAdNetwork tries a Facebook banner from the cached "TAG_NAV_MENU" configuration, and
 * loadGoogleBanner swaps in an AdMob banner if it fails. onDestroy tears the WebView down through
 * destroyWebView and releases any banners.
 */
package com.miladex.cricketkhela;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.Toast;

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

public class FrameStream extends Activity {
    android.webkit.WebView webView;
    /**
     * pad holds the iframe markup and html the complete page built around it; both are set once in
     * onCreate.
     */
    String pad;
    String html;
    private FrameLayout adView;
    private NavMenuApi navMenuApi;
    private AdView fbBannerAd;
    private com.google.android.gms.ads.AdView gBannerAd;
    private AdRequest adRequest;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
        if (fbBannerAd != null)
            fbBannerAd.destroy();
        if (gBannerAd != null)
            gBannerAd.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.framestream);

        // the extra is either a ready iframe snippet or a bare source url
        String url = getIntent().getStringExtra("url");
        // Any extra containing the text "iframe" is taken as finished markup and inserted as is;
        // anything else is treated as a source URL.
        if (url.contains("iframe"))
            pad = url;
        else
            pad = "<iframe frameborder=\"0\" marginheight=\"0\" marginwidth=\"0\" height=\"318\" src=\""
                    + TextUtils.htmlEncode(url)
                    + "\" scrolling=\"no\" width=\"585\" name=\"iframe1\"/>Your browser does not support iframes."
                    + "</iframe>";
        // The page defines a script function changeIframeSize(height, width) that looks up the
        // element "iframe1" and sets its size; the iframe markup in pad is placed after the head.
        html = "<html>\n"
                + "    <head>\n"
                + "     <meta name=\"viewport\" content=\"width=device-width, target-densitydpi=device-dpi, initial-scale=0, maximum-scale=1, user-scalable=yes\" />\n"
                + "        <script type=\"text/javascript\">\n"
                + "            function changeIframeSize(height, width){\n"
                + "                var iframe = document.getElementById(\"iframe1\");\n"
                + "                iframe.height = height;\n"
                + "                iframe.width = width;\n"
                + "            }\n" + "        </script>\n" + "    </head>\n" + "       " + pad + " \n"
                + "        \n" + "    </body>\n" + "</html>";
        webView = (android.webkit.WebView) findViewById(R.id.wvframe);
        webView.getSettings().setJavaScriptEnabled(true);
        // Built-in zoom is turned on while scroll bars and scroll containment are off, so the
        // fixed 585 by 318 frame is sized by zooming rather than scrolling.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        // A plain WebChromeClient is installed so the page can use browser-level features the bare
        // WebView lacks.
        webView.setWebChromeClient(new WebChromeClient());
        // The page is inline HTML with an empty base URL and no history URL, so the iframe's own
        // src is the only outside address it loads.
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // As in EmbedPlayerActivity, only move events are consumed, so the page cannot be
                // dragged while taps still reach the player.
                return action == MotionEvent.ACTION_MOVE;
            }
        });
        loadAdNetwork();
        // The toast is shown on the application context so it does not depend on this activity's
        // window.
        Toast.makeText(getApplicationContext(), "Press Wait for Video to Load..", Toast.LENGTH_LONG).show();
    }

    /**
     * Tears the WebView down in steps: clear history and cache, load a blank page to stop the
     * stream, pause, destroy, then drop the reference so later calls skip the block.
     */
    public void destroyWebView() {
        webView.removeAllViews();
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.onPause();
            webView.destroy();
            webView = null;
        }
    }

    private void loadAdNetwork() {
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        try {
            Gson gson = new GsonBuilder().create();
            String navString = Paper.book().read("TAG_NAV_MENU");
            navMenuApi = gson.fromJson(navString, NavMenuApi.class);
            if (navMenuApi != null) {
                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        //google banner
                        Log.e(FrameStream.this.getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
                        // The Google banner is only requested from this error callback, after the
                        // Facebook banner has failed.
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
            // Errors in reading or parsing the cached configuration, or in creating the banner,
            // are printed and the activity carries on without ads.
            ex.printStackTrace();
        }
    }

    private void loadGoogleBanner() {
        //remove all views
        adView.removeAllViews();
        gBannerAd = new com.google.android.gms.ads.AdView(FrameStream.this);
        // Relies on navMenuApi set in loadAdNetwork; this method is only reached after that value
        // passed its null check.
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(FrameStream.this.getResources().getString(R.string.app_name), "failed to load google banner\n error code: " + i);
                super.onAdFailedToLoad(i);
            }
        });
        adView.addView(gBannerAd);//add the view to the layout container
        gBannerAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retval = true;
        switch (item.getItemId()) {
            // The home item behaves like the back button; any other item is passed to the
            // superclass, whose result is returned.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                retval = super.onOptionsItemSelected(item);
                break;
        }
        return retval;
    }
}
