/*
 * Plays a video from the url extra in a fullscreen VideoView and shows a banner ad once playback
 * is under way. onCreate binds views through ButterKnife, starts the video and shows a progress
 * bar; the prepared callback starts playback and registers a size listener, and each size report
 * hides the bar and resumes playback, and calls loadAdNetwork while there is no banner yet.
 * That method reads ad config stored under "TAG_NAV_MENU", tries a Facebook banner and, on its
 * error, replaces it with a Google banner in the same container.
 */
package com.miladex.cricketkhela;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

public class ActivityDefaultVideo extends AppCompatActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; it is null before that call.
     */
    @Bind(R.id.videoView)
    VideoView videoView;
    private String videoUrl;
    private MediaPlayer mediaPlayer;
    ProgressBar progressBar = null;


    private AdRequest adRequest;
    // ad section
    private FrameLayout adView;
    /**
     * Null until loadAdNetwork parses stored config; loadGoogleBanner reads its Google unit id.
     */
    private NavMenuApi navMenuApi;
    private AdView fbBannerAd;
    private com.google.android.gms.ads.AdView gBannerAd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are set before setContentView so the layout is shown without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_default_video);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);


        // Must run before videoView is touched below, since binding is what assigns it.
        ButterKnife.bind(this);
        videoUrl = getIntent().getStringExtra("url");
        mediaPlayer = new MediaPlayer();
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setMediaController(new MediaController(this));
        videoView.requestFocus();
        // Playback is requested before preparation; onPrepared starts it again once the player is
        // ready.
        videoView.start();
        // Stays visible until the first video-size report hides it.
        progressBar.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        // Runs on every size report; the ad is requested only while there is no
                        // banner yet.
                        progressBar.setVisibility(View.GONE);
                        mp.start();
                        // load ad here
                        if (fbBannerAd == null)
                            loadAdNetwork();
                    }
                });
            }
        });
    }

    private void loadAdNetwork() {
        // adView and adRequest are set here rather than in onCreate, so loadGoogleBanner relies on
        // this method having run first.
        adView = (FrameLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        try {
            Gson gson = new GsonBuilder().create();
            // Missing config leaves navMenuApi null and silently skips ads; parse or read errors
            // are only printed.
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if (navMenuApi != null) {
                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name), "failed to load fb banner\n error message"
                                + adError.getErrorMessage());
                        // fall back to the Google banner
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
                // Added to the container before loading so the loaded ad is already in the layout.
                adView.addView(fbBannerAd);
                fbBannerAd.loadAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadGoogleBanner() {
        // Clears the failed Facebook view so the Google banner replaces it.
        adView.removeAllViews();
        gBannerAd = new com.google.android.gms.ads.AdView(this);
        // navMenuApi is non-null here because this is only called from the Facebook error
        // listener, created after the null check.
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(getResources().getString(R.string.app_name), "failed to load google banner\n error code: " + i);
                super.onAdFailedToLoad(i);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // fbBannerAd is null when no config was found or the video never reported a size.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (gBannerAd != null) {
            gBannerAd.destroy();
        }
        mediaPlayer.release();
    }
}
