/*
 * Shows one cricket team's profile in two tabs, a basic-info page and a player list, for the
 * country passed in the launching intent. onCreate builds the toolbar and pager, then starts two
 * asynchronous jobs: the ad chain and the profile request. The ad chain reads ad-unit ids from
 * menu JSON cached by Paper. It tries a Facebook banner and interstitial first and falls back to
 * the AdMob version of each when Facebook reports an error. The profile request posts a YQL query
 * for the team id. On success it writes rankings, captains, coach and description into the first
 * tab's labels and hands the player list to the second tab.
 */
package com.miladex.cricketkhela;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.adapter.TabViewPagerAdapter;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.model.Captain;
import com.miladex.cricketkhela.dataapi.model.Coach;
import com.miladex.cricketkhela.dataapi.model.CountryBasicInfo;
import com.miladex.cricketkhela.dataapi.model.Ranking;
import com.miladex.cricketkhela.dataapi.model.yahooapi.YahooApi;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.fragment.FragmentTeamDescription;
import com.miladex.cricketkhela.fragment.FragmentTeamPlayers;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.paperdb.Paper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class ActivityListPlayer extends AppCompatActivity {
    /**
     * Intent extra key whose value must be a Parcelable CountryBasicInfo; it is read once in
     * onCreate.
     */
    public static final String KEY_COUNTRY = "KEY_COUNTRY";
    private Tracker mTracker;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Team shown on this screen, set only from the intent extra and used for both the toolbar
     * title and the request's team id.
     */
    private CountryBasicInfo country;

    /**
     * Container for whichever banner is active; the AdMob fallback empties it before adding its
     * own banner.
     */
    private FrameLayout adView;
    //Admob
    private AdRequest adRequest;
    private com.google.android.gms.ads.InterstitialAd gInterAd;
    private com.google.android.gms.ads.AdView gBannerAd;

    // FB Ads
    private com.facebook.ads.InterstitialAd fbInterAd;
    private com.facebook.ads.AdView fbBannerAd;
    /**
     * Ad-unit ids parsed from the cached menu JSON, null when nothing usable is cached. Both AdMob
     * fallbacks read their ids from it, so they only run after loadAdNew has set it.
     */
    private NavMenuApi navMenuApi;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The pages are built anew below and filled by a new request, so the fragments a recreate
        // would bring back are not restored: the pager would show those, while the adapter hands
        // out the new ones, which never get views.
        super.onCreate(null);

        setContentView(R.layout.activity_list_player);

        adView = (FrameLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mTracker = ((MyApplication) getApplicationContext()).getTracker();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The Up arrow is handled in onOptionsItemSelected as a back press.
        actionBar.setDisplayHomeAsUpEnabled(true);

        Bundle extra = getIntent().getExtras();
        if(extra != null) {
            country = extra.getParcelable(KEY_COUNTRY);

        }
        actionBar.setTitle(country.getFullName());

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Two pages with a limit of three means neither fragment is torn down when its tab is off
        // screen, so the request callback can reach both through the adapter.
        viewPager.setOffscreenPageLimit(3);
        // The adapter is set before setupWithViewPager below, so the tabs are built from the
        // adapter's page titles.
        setUpViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        //set ads
        loadAdNew();
        // Started after the pager's first layout because the response callback fills the views of
        // the two fragments that the pager's adapter creates then.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                sendRequest(country);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled; any other item returns false so the system keeps
        // processing it.
        boolean isOptionMenuClicked = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                isOptionMenuClicked = true;
                break;
        }


        return isOptionMenuClicked;
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //update analytics
        mTracker.setScreenName("Team Profile Screen");
        // Sent on every resume, so coming back to this screen from another one counts as a new
        // screen view.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // cleaning ads for facebook if any
        if ( fbBannerAd != null)
        {
            fbBannerAd.destroy();
        }
        if( fbInterAd != null)
        {
            fbInterAd.destroy();
        }
        if( gBannerAd != null)
        {
            gBannerAd.destroy();
        }
        // The dialog and the profile request still on its way belong to this screen.
        if(progressDialog != null) progressDialog.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);

        super.onDestroy();

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * Page order is fixed: position 0 is the description fragment and position 1 the players
     * fragment. sendRequest casts getItem(0) and getItem(1) on that basis, and the strings become
     * the tab titles.
     */
    private void setUpViewPager(ViewPager viewPager) {
        TabViewPagerAdapter viewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager());
        //add fragment to tabviewpageradapter
        viewPagerAdapter.addFragment(new FragmentTeamDescription(), "Basic Info");
        viewPagerAdapter.addFragment(new FragmentTeamPlayers(), "Players");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Parses the cached TAG_NAV_MENU JSON into navMenuApi and starts both Facebook ads. The banner
     * goes into adView at once and the interstitial is shown as soon as it loads. Any exception
     * during parsing or setup is only logged, so a malformed cache leaves the screen without ads.
     */
    private void loadAdNew()
    {
        try {
            Gson gson = new GsonBuilder().create();
            // Paper yields null when the key was never written, and Gson turns a null string into
            // a null result, which lands in the else branch below.
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if (navMenuApi != null) {
                fbBannerAd = new com.facebook.ads.AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
                        // Only a Facebook banner error brings in the AdMob banner, in the same
                        // container.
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
                fbInterAd = new com.facebook.ads.InterstitialAd(this, navMenuApi.getFbinters_id());
                fbInterAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name), "failed to load fb interstitial\n error message" + adError.getErrorMessage());
                        // A Facebook interstitial error switches to the AdMob interstitial; there
                        // is no further fallback after that.
                        loadGoogleFull();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shown the moment it loads, so the interstitial can appear over the
                        // profile at any time after the screen opens.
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
            }
            else
            {
                Log.d(getResources().getString(R.string.app_name), "nav menu api null");
            }
        }
        catch (Exception e)
        {
            Log.e(getResources().getString(R.string.app_name), String.valueOf(e.getLocalizedMessage()));
        }
    }
    /**
     * AdMob interstitial fallback, shown as soon as it loads; a load failure is only logged with
     * its error code.
     */
    private void loadGoogleFull()
    {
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
                Log.e(getResources().getString(R.string.app_name), "failed to load google interstitial\nerror code: " + i);
                super.onAdFailedToLoad(i);
            }

        });

        gInterAd.loadAd(adRequest);
    }
    private void loadGoogleBanner()
    {
        // Clears the failed Facebook banner so only the AdMob banner occupies the container.
        adView.removeAllViews();

        gBannerAd = new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        // SMART_BANNER sizes the banner to the current screen width.
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(getResources().getString(R.string.app_name), "failed to load google banner\n error code: " + i );
                super.onAdFailedToLoad(i);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);

    }

    /**
     * Posts a YQL team-profile query for bean's id and fills both tabs from the JSON reply; a null
     * bean does nothing. The progress dialog is dismissed in both the success path and the error
     * path.
     */
    private void sendRequest(CountryBasicInfo bean)
    {
        if(bean != null)
        {
            //init progress dialog
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.dismiss();

            HashMap<String, String> params = new HashMap<String, String>();
            Log.d("COUNTRY", bean.getId() + "");
            // The team id is concatenated into the query string; params stays empty.
            CustomStringRequest customStringRequest = new CustomStringRequest(Request.Method.POST, "http://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20cricket.team.profile%20" +
                    "where%20team_id=" + bean.getId() + "&format=json&diagnostics=true&env=store%3A%2F%2F0TxIGQMQbObzvU4Apia0V0&callback=", params,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Data", response);
                            // parser
                            Type tRanking = new TypeToken<List<Ranking>>(){}.getType();
                            Type tCaptain = new TypeToken<List<Captain>>(){}.getType();
                            Gson gson = new GsonBuilder()
                                            .registerTypeAdapter(tRanking, new Ranking.RankingClassTypeAdapter())
                                            .registerTypeAdapter(tCaptain, new Captain.CaptainClassTypeAdapter())
                                            .create();
                            
                            try
                            {
                                YahooApi model = gson.fromJson(response, YahooApi.class);
                                // Fragments are fetched back by position, matching the order used
                                // in setUpViewPager.
                                FragmentTeamDescription descriptionFragment = (FragmentTeamDescription) ((TabViewPagerAdapter)viewPager.getAdapter()).getItem(0);
                                FragmentTeamPlayers playersFragment = (FragmentTeamPlayers) ((TabViewPagerAdapter)viewPager.getAdapter()).getItem(1);
                                List<Ranking> rankings = model.getQuery().getResults().getTeamProfile().getRanking();
                                List<Captain> captains = model.getQuery().getResults().getTeamProfile().getCaptain();
                                // Each ranking and each captain fills the label at the same index
                                // in the fragment's arrays, and a label is made visible only when
                                // an entry arrives. For example, two rankings reveal
                                // labelRanking[0] and labelRanking[1] and leave the rest hidden.
                                int length = rankings.size();

                                int captainLength =captains.size();
                                for (int i = 0; i < length; i++) {
                                    descriptionFragment.labelRanking[i].setVisibility(View.VISIBLE);
                                    descriptionFragment.labelRanking[i].setText(rankings.get(i).getMtype() + ": " + rankings.get(i).getContent());
                                }
                                 for (int i = 0; i < captainLength; i++) {
                                    descriptionFragment.labelCaptain[i].setVisibility(View.VISIBLE);
                                    descriptionFragment.labelCaptain[i].setText(captains.get(i).getMtype() + ": " + captains.get(i).getFirstName() + " " + captains.get(i).getLastName());
                                }

                                Coach coach = model.getQuery().getResults().getTeamProfile().getCoach();
                                String description = model.getQuery().getResults().getTeamProfile().getDescription();
                                // load description
                                if(coach != null)
                                {
                                    descriptionFragment.labelCoach.setVisibility(View.VISIBLE);
                                    descriptionFragment.labelCoach.setText(coach.getFirstName() + " " +coach.getLastName());
                                }

                                // The description block stays hidden for empty text. HTML markup
                                // is reduced to plain text with Html.fromHtml before display.
                                if(description != null && !TextUtils.isEmpty(description))
                                {
                                    descriptionFragment.holderDescription.setVisibility(View.VISIBLE);
                                    descriptionFragment.labelDescription.setVisibility(View.VISIBLE);
                                    descriptionFragment.labelDescription.setText(Html.fromHtml(description).toString());

                                }

                                // load players
                                playersFragment.setListTeamPlayers(model.getQuery().getResults().getTeamProfile().getPlayers().getPlayer());
                            }
                            catch (Exception e)
                            {
                                // A missing field in the reply, other than the coach, ends up
                                // here. Labels filled before the failure keep their text, and the
                                // later ones stay hidden.
                                e.printStackTrace();
                            }
                            finally {
                                // The finally block closes the dialog whether parsing succeeded or
                                // threw.
                                if(progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            });
            RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
            customStringRequest.setTag(this);
            requestQueue.add(customStringRequest);
            // Shown after queuing. Volley delivers its callbacks on the main thread, which is busy
            // running this code, so no callback can dismiss the dialog before it appears.
            progressDialog.show();
        }
    }

}
