/*
 * Plays a video URL passed in the "url" extra in a full-screen VideoView with standard media
 * controls, and shows ads around it. loadAdNetwork runs before playback starts and chooses a
 * single banner network from the cached configuration's banner_net value, then requests an AdMob
 * interstitial that shows itself once loaded. onDestroy releases the banners and the MediaPlayer
 * before calling the superclass.
 */
package com.miladex.cricketkhela;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

public class MPlayer extends Activity  {

    MediaPlayer mediaPlayer;

    private AdView fbBannerAd;
    private com.google.android.gms.ads.AdView gBannerAd;
    private InterstitialAd gInterAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.mediaplayer);
        loadAdNetwork();
        mediaPlayer = new MediaPlayer();
        String url=getIntent().getStringExtra("url");
        VideoView myVideoView = (VideoView)findViewById(R.id.VideoView);
        // The extra is parsed as a full URI and handed straight to the VideoView, which plays it
        // without touching the mediaPlayer field.
        myVideoView.setVideoURI(Uri.parse(url));
        myVideoView.setMediaController(new MediaController(this));
        myVideoView.requestFocus();
        myVideoView.start();
    }

    @Override
    protected void onDestroy() {
        if (fbBannerAd != null)
            fbBannerAd.destroy();
        if (gBannerAd != null)
            gBannerAd.destroy();
        mediaPlayer.release();
        super.onDestroy();
    }

    private void loadAdNetwork() {
        try {
            Gson gson = new GsonBuilder().create();
            NavMenuApi navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The banner network is chosen by banner_net, compared without regard to case: "fb"
            // picks Facebook, "admob" picks Google, and any other value shows no banner.
            if (navMenuApi.getBanner_net().equalsIgnoreCase("fb")) {
                //banner ad network set to fb
                Log.d(getString(R.string.app_name), "fb banner ad");
                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                FrameLayout adView = findViewById(R.id.adView);
                adView.addView(fbBannerAd);//add the view to the layout container
                fbBannerAd.loadAd();
            } else if (navMenuApi.getBanner_net().equalsIgnoreCase("admob")) {
                //banner ad network set to google
                Log.d(getString(R.string.app_name), "google banner ad");
                gBannerAd = new com.google.android.gms.ads.AdView(MPlayer.this);
                gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
                gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                FrameLayout adView = findViewById(R.id.adView);
                adView.addView(gBannerAd);//add the view to the layout container
                gBannerAd.loadAd(adRequest);
            }
            // The interstitial is requested whichever banner branch ran, including when none did.
            gInterAd = new InterstitialAd(MPlayer.this);
            gInterAd.setAdUnitId(navMenuApi.getGinters_id());
            // show the interstitial as soon as it has loaded
            gInterAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // show is called from the load callback because an interstitial can only be
                    // shown once loaded; the ad therefore appears over the video whenever loading
                    // finishes.
                    gInterAd.show();
                }
            });
            gInterAd.loadAd(adRequest);
        } catch (Exception ex) {
            // When no configuration is cached, navMenuApi is null and the first call on it throws;
            // the error is logged here and the activity plays the video with no ads.
            Log.e(getResources().getString(R.string.app_name), String.valueOf(ex.getLocalizedMessage()));
        }
    }
}
