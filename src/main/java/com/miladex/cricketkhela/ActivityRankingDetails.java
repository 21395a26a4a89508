/*
 * Shows one cricket player's profile: a photo, personal details, and batting and bowling tables
 * for six match formats, filled from a JSON player-stats response. onCreate reads the player id
 * and name from the launching intent, builds the request URL and binds every label. It then starts
 * the ad chain and the stats request. Ad unit ids come from a navigation-menu config cached with
 * Paper; each Facebook ad that fails to load is replaced by a Google ad of the same kind. The
 * stats response is parsed with Gson and written into the label arrays, and a blocking progress
 * dialog covers the wait.
 */
package com.miladex.cricketkhela;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.model.BattingProfile;
import com.miladex.cricketkhela.dataapi.model.BowlingProfile;
import com.miladex.cricketkhela.dataapi.model.PlayerStats;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import io.paperdb.Paper;

import java.util.HashMap;

/**
 * Holds all view references and ad objects as fields, because the ad listeners and the Volley
 * callbacks run later and must reach them after onCreate returns.
 */
public class ActivityRankingDetails extends AppCompatActivity {
    /**
     * Intent extra keys and values for callers. Only KEY_PERSION_ID and KEY_PLAYER_NAME are read
     * by this class, both in onCreate.
     */
    public static final String KEY_PERSION_ID = "KEY_PERSION_ID";
    public static final String KEY_PLAYER_NAME = "KEY_PLAYER_NAME";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_RANK_ID = "KEY_RANK_ID";
    public static final String KEY_TYPE_PLAYER = "players";
    public static final String KEY_TYPE_TEAM = "teams";

    /**
     * Container for whichever banner is active. It holds the Facebook banner first, and the Google
     * banner replaces it after a failure.
     */
    private FrameLayout adView;
    /**
     * Built once in onCreate and reused by both Google fallbacks.
     */
    private AdRequest adRequest;

    private com.google.android.gms.ads.AdView gBannerAd;
    private com.google.android.gms.ads.InterstitialAd gInterAd;
    /**
     * Parsed ad config. It stays null when the cached entry is absent, and in that case no ad of
     * either network is created.
     */
    private NavMenuApi navMenuApi;

    private com.facebook.ads.AdView fbBannerAd;
    private com.facebook.ads.InterstitialAd fbInterAd;

    /**
     * personId and playerName come from the intent extras; url is derived from personId in
     * onCreate.
     */
    private String personId, playerName, url;
    private ImageView ivPlayer;

    private Tracker mTracker;
    private ProgressDialog progress;
    //player info
    private TextView labelBorn, labelAge, labelPlayingRole, labelMajorTeams, labelBattingStyle, labelBowlingStyle, labelPlayerDesc;
    /**
     * Batting label rows, one per format, each holding 7 TextViews in the column order of the
     * matching LABEL_*_ID array: matches, runs, highest score, average, strike rate, fifties,
     * hundreds.
     */
    private TextView[] labelTest, labelOdi, labelT20I, labelClass, labelList, label20;
    /**
     * Bowling label rows with the same 7-slot layout, in the order of the LABEL_*_IDB arrays:
     * matches, wickets, best bowling, average, economy, strike rate, five-wicket hauls.
     */
    private TextView[] labelTestB, labelOdiB, labelT20IB, labelClassB, labelListB, label20B;
    /**
     * Each id array must list exactly the 7 views in the column order that onResponse writes.
     * Index 0 is always matches, and index 6 is hundreds here and five-wicket hauls in the *_IDB
     * arrays.
     */
    private final int[] LABEL_TEST_ID = {R.id.labelTestMat, R.id.labelTestRuns, R.id.labelTestHS, R.id.labelTestAve, R.id.labelTestSR, R.id.labelTest50, R.id.labelTest100};
    private final int[] LABEL_ODI_ID = {R.id.labelOdiMat, R.id.labelOdiRuns, R.id.labelOdiHS, R.id.labelOdiAve, R.id.labelOdiSR, R.id.labelOdi50, R.id.labelOdi100};
    private final int[] LABEL_T20I_ID = {R.id.labelT20IMat, R.id.labelT20IRuns, R.id.labelT20IHS, R.id.labelT20IAve, R.id.labelT20ISR, R.id.labelT20I50, R.id.labelT20I100};
    private final int[] LABEL_CLASS_ID = {R.id.labelClassMat, R.id.labelClassRuns, R.id.labelClassHS, R.id.labelClassAve, R.id.labelClassSR, R.id.labelClass50, R.id.labelClass100};
    private final int[] LABEL_LIST_ID = {R.id.labelListMat, R.id.labelListRuns, R.id.labelListHS, R.id.labelListAve, R.id.labelListSR, R.id.labelList50, R.id.labelList100};
    private final int[] LABEL_20_ID = {R.id.label20Mat, R.id.label20Runs, R.id.label20HS, R.id.label20Ave, R.id.label20SR, R.id.label2050, R.id.label20100};

    /**
     * Bowling counterparts of the arrays above. Swapping two ids swaps the two values shown on
     * screen, because onResponse fills slots purely by index.
     */
    private final int[] LABEL_TEST_IDB = {R.id.labelTestMatb, R.id.labelTestRunsb, R.id.labelTestHSb, R.id.labelTestAveb, R.id.labelTestSRb, R.id.labelTest50b, R.id.labelTest100b};
    private final int[] LABEL_ODI_IDB = {R.id.labelOdiMatb, R.id.labelOdiRunsb, R.id.labelOdiHSb, R.id.labelOdiAveb, R.id.labelOdiSRb, R.id.labelOdi50b, R.id.labelOdi100b};
    private final int[] LABEL_T20I_IDB = {R.id.labelT20IMatb, R.id.labelT20IRunsb, R.id.labelT20IHSb, R.id.labelT20IAveb, R.id.labelT20ISRb, R.id.labelT20I50b, R.id.labelT20I100b};
    private final int[] LABEL_CLASS_IDB = {R.id.labelClassMatb, R.id.labelClassRunsb, R.id.labelClassHSb, R.id.labelClassAveb, R.id.labelClassSRb, R.id.labelClass50b, R.id.labelClass100b};
    private final int[] LABEL_LIST_IDB = {R.id.labelListMatb, R.id.labelListRunsb, R.id.labelListHSb, R.id.labelListAveb, R.id.labelListSRb, R.id.labelList50b, R.id.labelList100b};
    private final int[] LABEL_20_IDB = {R.id.label20Matb, R.id.label20Runsb, R.id.label20HSb, R.id.label20Aveb, R.id.label20SRb, R.id.label2050b, R.id.label20100b};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_details);
        adView = (FrameLayout) findViewById(R.id.adView);
        // One request object shared by every Google ad load in this activity.
        adRequest = new AdRequest.Builder().build();

        // Assumes the application object is MyApplication; otherwise the cast throws and the
        // activity fails to start.
        mTracker = ((MyApplication) getApplicationContext()).getTracker();

        // When the intent has no extras, personId and playerName stay null. Concatenating the null
        // personId puts the text "null" into the URL, and the title is set to null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            personId = bundle.getString(KEY_PERSION_ID);
            playerName = bundle.getString(KEY_PLAYER_NAME);
        }

        // The URL must be built after personId is read and before sendRequestForRankApi, which
        // reads this field.
        url = "http://cricapi.com/api/playerStats?pid=" + personId + "&apikey=YOUR_CRICAPI_KEY";

        //actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Relies on the layout's toolbar having been installed by setSupportActionBar just above;
        // without it getSupportActionBar returns null here.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(playerName);

        //player info
        ivPlayer = (ImageView) findViewById(R.id.ivPlayer);
        labelBorn = (TextView) findViewById(R.id.labelBorn);
        labelAge = (TextView) findViewById(R.id.labelAge);
        labelPlayingRole = (TextView) findViewById(R.id.labelPlayingRole);
        labelMajorTeams = (TextView) findViewById(R.id.labelMajorTeams);
        labelBattingStyle = (TextView) findViewById(R.id.labelBattingStyle);
        labelBowlingStyle = (TextView) findViewById(R.id.labelBowlingStyle);

        // Each row gets a fresh 7-element array, which initLabels fills from the matching id
        // array.
        labelTest = new TextView[7];
        initLabels(labelTest, LABEL_TEST_ID);
        labelOdi = new TextView[7];
        initLabels(labelOdi, LABEL_ODI_ID);
        labelT20I = new TextView[7];
        initLabels(labelT20I, LABEL_T20I_ID);
        labelClass = new TextView[7];
        initLabels(labelClass, LABEL_CLASS_ID);
        labelList = new TextView[7];
        initLabels(labelList, LABEL_LIST_ID);
        label20 = new TextView[7];
        initLabels(label20, LABEL_20_ID);

        // Bowling rows are bound the same way, using the *_IDB id arrays.
        labelTestB = new TextView[7];
        initLabels(labelTestB, LABEL_TEST_IDB);
        labelOdiB = new TextView[7];
        initLabels(labelOdiB, LABEL_ODI_IDB);
        labelT20IB = new TextView[7];
        initLabels(labelT20IB, LABEL_T20I_IDB);
        labelClassB = new TextView[7];
        initLabels(labelClassB, LABEL_CLASS_IDB);
        labelListB = new TextView[7];
        initLabels(labelListB, LABEL_LIST_IDB);
        label20B = new TextView[7];
        initLabels(label20B, LABEL_20_IDB);

        labelPlayerDesc = (TextView) findViewById(R.id.labelPlayerDesc);


        // Ads start before the stats request so the two load in parallel. A Facebook interstitial
        // can appear as soon as it loads, independent of the stats response.
        loadAdNew();
        sendRequestForRankApi();
    }

    /**
     * Looks up exactly 7 views by index. Both arrays must have at least 7 elements or an
     * ArrayIndexOutOfBoundsException is thrown; if an id is not in the layout, the slot holds null
     * and the later setText fails.
     */
    private void initLabels(TextView[] view, int[] ids) {
        for (int i = 0; i < 7; i++) {
            view[i] = (TextView) findViewById(ids[i]);
        }
    }

    /**
     * Returns true only for the toolbar's up arrow, which acts like the back key. Every other item
     * returns false so other handlers may process it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A screen view is sent on every resume, not only on the first display, so coming back to
        // this screen counts again.
        mTracker.setScreenName("Player Profile Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The ad objects are created only when the config was found, the Google banner only after
        // a Facebook failure, so each is null-checked before destroy.
        if (fbBannerAd != null) fbBannerAd.destroy();
        if (fbInterAd != null) fbInterAd.destroy();
        if (gBannerAd != null) gBannerAd.destroy();
        // The dialog and the stats request still on its way belong to this screen.
        if(progress != null) progress.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Reads the cached menu JSON under "TAG_NAV_MENU" and parses it into navMenuApi. It then
     * starts a Facebook banner and a Facebook interstitial. Any exception, such as an entry that
     * is not a String or malformed JSON, is logged and ends the method, so the screen opens
     * without ads.
     */
    private void loadAdNew() {
        try {
            Gson gson = new GsonBuilder().create();
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);

            // A null result means there is no config to take ad ids from, so no ads are requested
            // at all.
            if (navMenuApi != null) {
                //banner
                fbBannerAd = new com.facebook.ads.AdView(this, navMenuApi.getFbbanner_id(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
                        // Falls back to a Google banner only after a Facebook failure; navMenuApi
                        // is non-null here because this listener exists only inside the non-null
                        // branch.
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
                // The banner is put into the container before it loads, so it shows as soon as
                // content arrives.
                adView.addView(fbBannerAd);
                fbBannerAd.loadAd();

                //interstitial
                fbInterAd = new com.facebook.ads.InterstitialAd(this, navMenuApi.getFbinters_id());
                fbInterAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name), "failed to load fb interstitial\n error message" + adError.getErrorMessage());
                        // Interstitial fallback, reached only on a Facebook interstitial error.
                        loadGoogleFull();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows the ad as soon as it loads, with no other condition checked.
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
            } else {
                Log.d(getResources().getString(R.string.app_name), "nav menu api null");
            }
        } catch (Exception ex) {
            Log.e(getResources().getString(R.string.app_name), String.valueOf(ex.getLocalizedMessage()));
        }
    }

    /**
     * Builds and loads a Google interstitial with the id from navMenuApi and shows it as soon as
     * it loads. On failure it only logs the error code, so no further fallback exists.
     */
    private void loadGoogleFull() {
        gInterAd = new com.google.android.gms.ads.InterstitialAd(this);
        gInterAd.setAdUnitId(navMenuApi.getGinters_id());
        gInterAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                gInterAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(getResources().getString(R.string.app_name), "failed to load google interstitial\n" +
                        "error code: " + i);
                super.onAdFailedToLoad(i);
            }
        });

        gInterAd.loadAd(adRequest);
    }

    /**
     * Replaces the failed Facebook banner with a Google smart banner.
     */
    private void loadGoogleBanner() {
        // Clears the container first so the failed Facebook view is removed and only one banner
        // remains inside it.
        adView.removeAllViews();
        gBannerAd = new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(getResources().getString(R.string.app_name), "failed to load google banner\n" +
                        " error code: " + i);
                super.onAdFailedToLoad(i);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);
    }

    /**
     * Fetches player stats with a GET and fills the screen from the response. The dialog cannot be
     * cancelled by the user, so the success path and the error path each dismiss it themselves, and
     * onDestroy when the screen goes first.
     */
    private void sendRequestForRankApi() {
        progress = new ProgressDialog(this);
        progress.setIndeterminate(true);
        progress.setMessage("Loading...");
        progress.setCancelable(false);

        // An empty header map, passed on to CustomStringRequest.
        HashMap<String, String> headers = new HashMap<>();
        CustomStringRequest customStringRequest = new CustomStringRequest(Request.Method.GET, url,
                headers, new Response.Listener<String>() {

            @Override
            public void onResponse(
                    String response) {
                Log.d(getResources().getString(R.string.app_name), "player stats: " + response);
                Gson gson = new GsonBuilder().create();
                try {
                    // Any failure during parsing or binding is caught below. Labels already
                    // written keep their values, the remaining ones stay as in the layout, and the
                    // dialog is still dismissed in finally.
                    PlayerStats playerStats = gson.fromJson(response, PlayerStats.class);
                    Picasso.with(getApplicationContext()).load(playerStats.getImageURL()).into(ivPlayer);

                    labelBorn.setText(playerStats.getBorn());
                    labelAge.setText(playerStats.getCurrentAge());
                    labelMajorTeams.setText(playerStats.getMajorTeams());
                    labelPlayingRole.setText(playerStats.getPlayingRole());
                    labelBattingStyle.setText(playerStats.getBattingStyle());
                    labelBowlingStyle.setText(playerStats.getBowlingStyle());

                    // A missing format section is replaced by an empty profile, so that format's
                    // row is still written instead of throwing. If getData() or getBatting()
                    // itself is null, the exception goes to the catch block instead.
                    BattingProfile battingProfile = playerStats.getData().getBatting().getTests();
                    if (battingProfile == null) battingProfile = new BattingProfile();
                    labelTest[0].setText(battingProfile.getMat());
                    labelTest[1].setText(battingProfile.getRuns());
                    labelTest[2].setText(battingProfile.getHS());
                    labelTest[3].setText(battingProfile.getAve());
                    labelTest[4].setText(battingProfile.getSR());
                    labelTest[5].setText(battingProfile.getFifty());
                    labelTest[6].setText(battingProfile.getHundred());

                    // The same null substitution and slot mapping repeat for each batting format:
                    // ODIs, T20Is, first-class, List A and Twenty20.
                    battingProfile = playerStats.getData().getBatting().getODIs();
                    if (battingProfile == null) battingProfile = new BattingProfile();
                    labelOdi[0].setText(battingProfile.getMat());
                    labelOdi[1].setText(battingProfile.getRuns());
                    labelOdi[2].setText(battingProfile.getHS());
                    labelOdi[3].setText(battingProfile.getAve());
                    labelOdi[4].setText(battingProfile.getSR());
                    labelOdi[5].setText(battingProfile.getFifty());
                    labelOdi[6].setText(battingProfile.getHundred());

                    battingProfile = playerStats.getData().getBatting().getT20Is();
                    if (battingProfile == null) battingProfile = new BattingProfile();
                    labelT20I[0].setText(battingProfile.getMat());
                    labelT20I[1].setText(battingProfile.getRuns());
                    labelT20I[2].setText(battingProfile.getHS());
                    labelT20I[3].setText(battingProfile.getAve());
                    labelT20I[4].setText(battingProfile.getSR());
                    labelT20I[5].setText(battingProfile.getFifty());
                    labelT20I[6].setText(battingProfile.getHundred());

                    battingProfile = playerStats.getData().getBatting().getFirstClass();
                    if (battingProfile == null) battingProfile = new BattingProfile();
                    labelClass[0].setText(battingProfile.getMat());
                    labelClass[1].setText(battingProfile.getRuns());
                    labelClass[2].setText(battingProfile.getHS());
                    labelClass[3].setText(battingProfile.getAve());
                    labelClass[4].setText(battingProfile.getSR());
                    labelClass[5].setText(battingProfile.getFifty());
                    labelClass[6].setText(battingProfile.getHundred());

                    battingProfile = playerStats.getData().getBatting().getListA();
                    if (battingProfile == null) battingProfile = new BattingProfile();
                    labelList[0].setText(battingProfile.getMat());
                    labelList[1].setText(battingProfile.getRuns());
                    labelList[2].setText(battingProfile.getHS());
                    labelList[3].setText(battingProfile.getAve());
                    labelList[4].setText(battingProfile.getSR());
                    labelList[5].setText(battingProfile.getFifty());
                    labelList[6].setText(battingProfile.getHundred());

                    battingProfile = playerStats.getData().getBatting().getTwenty20();
                    if (battingProfile == null) battingProfile = new BattingProfile();
                    label20[0].setText(battingProfile.getMat());
                    label20[1].setText(battingProfile.getRuns());
                    label20[2].setText(battingProfile.getHS());
                    label20[3].setText(battingProfile.getAve());
                    label20[4].setText(battingProfile.getSR());
                    label20[5].setText(battingProfile.getFifty());
                    label20[6].setText(battingProfile.getHundred());

                    // The bowling rows use BowlingProfile with the same null substitution. Slot 1
                    // holds wickets, slot 2 best bowling, slot 4 economy and slot 5 strike rate,
                    // unlike the batting rows. A null getBowling() ends the binding in the catch
                    // block.
                    BowlingProfile bowlingProfile = playerStats.getData().getBowling().getTests();
                    if (bowlingProfile == null) bowlingProfile = new BowlingProfile();
                    labelTestB[0].setText(bowlingProfile.getMat());
                    labelTestB[1].setText(bowlingProfile.getWkts());
                    labelTestB[2].setText(bowlingProfile.getBBI());
                    labelTestB[3].setText(bowlingProfile.getAve());
                    labelTestB[4].setText(bowlingProfile.getEcon());
                    labelTestB[5].setText(bowlingProfile.getSR());
                    labelTestB[6].setText(bowlingProfile.getFiveW());

                    bowlingProfile = playerStats.getData().getBowling().getODIs();
                    if (bowlingProfile == null) bowlingProfile = new BowlingProfile();
                    labelOdiB[0].setText(bowlingProfile.getMat());
                    labelOdiB[1].setText(bowlingProfile.getWkts());
                    labelOdiB[2].setText(bowlingProfile.getBBI());
                    labelOdiB[3].setText(bowlingProfile.getAve());
                    labelOdiB[4].setText(bowlingProfile.getEcon());
                    labelOdiB[5].setText(bowlingProfile.getSR());
                    labelOdiB[6].setText(bowlingProfile.getFiveW());

                    bowlingProfile = playerStats.getData().getBowling().getT20Is();
                    if (bowlingProfile == null) bowlingProfile = new BowlingProfile();
                    labelT20IB[0].setText(bowlingProfile.getMat());
                    labelT20IB[1].setText(bowlingProfile.getWkts());
                    labelT20IB[2].setText(bowlingProfile.getBBI());
                    labelT20IB[3].setText(bowlingProfile.getAve());
                    labelT20IB[4].setText(bowlingProfile.getEcon());
                    labelT20IB[5].setText(bowlingProfile.getSR());
                    labelT20IB[6].setText(bowlingProfile.getFiveW());

                    bowlingProfile = playerStats.getData().getBowling().getFirstClass();
                    if (bowlingProfile == null) bowlingProfile = new BowlingProfile();
                    labelClassB[0].setText(bowlingProfile.getMat());
                    labelClassB[1].setText(bowlingProfile.getWkts());
                    labelClassB[2].setText(bowlingProfile.getBBI());
                    labelClassB[3].setText(bowlingProfile.getAve());
                    labelClassB[4].setText(bowlingProfile.getEcon());
                    labelClassB[5].setText(bowlingProfile.getSR());
                    labelClassB[6].setText(bowlingProfile.getFiveW());

                    bowlingProfile = playerStats.getData().getBowling().getListA();
                    if (bowlingProfile == null) bowlingProfile = new BowlingProfile();
                    labelListB[0].setText(bowlingProfile.getMat());
                    labelListB[1].setText(bowlingProfile.getWkts());
                    labelListB[2].setText(bowlingProfile.getBBI());
                    labelListB[3].setText(bowlingProfile.getAve());
                    labelListB[4].setText(bowlingProfile.getEcon());
                    labelListB[5].setText(bowlingProfile.getSR());
                    labelListB[6].setText(bowlingProfile.getFiveW());

                    bowlingProfile = playerStats.getData().getBowling().getTwenty20();
                    if (bowlingProfile == null) bowlingProfile = new BowlingProfile();
                    label20B[0].setText(bowlingProfile.getMat());
                    label20B[1].setText(bowlingProfile.getWkts());
                    label20B[2].setText(bowlingProfile.getBBI());
                    label20B[3].setText(bowlingProfile.getAve());
                    label20B[4].setText(bowlingProfile.getEcon());
                    label20B[5].setText(bowlingProfile.getSR());
                    label20B[6].setText(bowlingProfile.getFiveW());

                    // The profile text is written last, so any earlier exception leaves it unset.
                    labelPlayerDesc.setText(playerStats.getProfile());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The isShowing check makes the dismiss harmless when the dialog is already
                    // gone.
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error every label keeps its layout text; only the dialog is
                // closed.
                Log.d(getResources().getString(R.string.app_name), "player stats " + error.toString());
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }
        }
        );

        // Adding request to request queue
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        customStringRequest.setTag(this);
        // Volley dispatches the request off the main thread and posts the callbacks back to it, so
        // the show below always runs before either listener can dismiss the dialog.
        requestQueue.add(customStringRequest);
        progress.show();
    }
}
