/*
 * Plays one YouTube video full screen, together with a banner ad. onCreate sets the fullscreen
 * flag, inflates the layout, starts the ad chain and reads the video id from the "url" extra. It
 * then initializes the player view with the player_api key. onInitializationSuccess loads that id,
 * unless the player state was restored. The banner works as on the other screens: a Facebook
 * banner from the cached menu config, replaced by a Google banner when the Facebook one reports an
 * error.
 */
package com.miladex.cricketkhela;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

public class ActivityVideo extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Left non-private so the ButterKnife binder can assign it; onCreate also assigns it with
     * findViewById.
     */
    @Bind(R.id.youtubePlayerView)
    YouTubePlayerView youTubePlayerView;

    /**
     * The "url" extra, passed unchanged to the player as the video id.
     */
    private String videoId;
    private FrameLayout adView;

    private AdRequest adRequest;
    private com.google.android.gms.ads.AdView gBannerAd;
    private AdView fbBannerAd;

    private NavMenuApi navMenuApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Hides the status bar for this window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);


        // Must run after setContentView, because it looks up the adView holder in this layout.
        loadAdNetwork();


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras videoId stays null and is still passed to loadVideo.
            videoId = bundle.getString("url");
        }

        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtubePlayerView);
        // Initialization is asynchronous, and its result arrives in this activity's
        // onInitializationSuccess or onInitializationFailure.
        youTubePlayerView.initialize(getResources().getString(R.string.player_api), this);


        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player already holds its video, so loading is skipped. Only a fresh player
        // gets loadVideo, which also starts playback.
        if (!wasRestored) {
            /* video Play */
            youTubePlayer.loadVideo(videoId);
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);


        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
    }

    /**
     * The player view acts as its own provider, so it can be initialized again.
     */
    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtubePlayerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 runs player initialization again with the same key; other request codes
        // are ignored.
        if (requestCode == 1) {
            getYouTubePlayerProvider().initialize(getResources().getString(R.string.player_api), this);
        }
    }

    /**
     * Same Facebook-then-Google banner chain as the list screens. A missing config leaves the
     * screen with no banner, and exceptions are only printed.
     */
    private void loadAdNetwork() {
        adView = (FrameLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        try {
            Gson gson = new GsonBuilder().create();

            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if (navMenuApi != null) {
                fbBannerAd = new com.facebook.ads.AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);

                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the Google banner id from the cached config, which is non-null because only the
     * Facebook error path calls this method.
     */
    private void loadGoogleBanner() {
        adView.removeAllViews();
        gBannerAd = new com.google.android.gms.ads.AdView(this);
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
        // super.onDestroy runs before the banners are destroyed, unlike the other screens.
        super.onDestroy();
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (gBannerAd != null) {
            gBannerAd.destroy();
        }
    }
}
