/*
 * Shows one sports news item in two swipeable tabs, details and comments, and fills both from a
 * single POST request. onCreate reads the SportsNews from the launching Intent, titles the toolbar
 * with it and builds the pager. It then starts the ads and the request. The response is handed to
 * the two fragments held by the pager adapter, so setupViewPager must run before sendRequest. Ad
 * unit ids come from cached nav-menu JSON. The Facebook banner and interstitial are tried first,
 * and each falls back to its Google counterpart only when the Facebook load reports an error.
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
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.adapter.TabViewPagerAdapter;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.SportsNewsApi;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.fragment.FragmentNewsComment;
import com.miladex.cricketkhela.fragment.FragmentNewsDetails;
import com.miladex.cricketkhela.model.SportsNews;
import com.miladex.cricketkhela.volley.CustomStringRequest;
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

import java.util.HashMap;

public class ActivitySportsNews extends AppCompatActivity{

    /**
     * Extras key under which callers put the SportsNews Parcelable that onCreate reads.
     */
    public static final String NEWS_TAG = "NEWS_TAG";
    /**
     * Set once in onCreate from the Intent. Its title and date fill the toolbar, and its id
     * selects which article sendRequest fetches.
     */
    public SportsNews sportsNews;
    private Tracker mTracker;

    private ViewPager viewPager;
    /**
     * Container for whichever banner is active; loadGoogleBanner empties it before adding its own
     * view.
     */
    private FrameLayout adView;

    private AdView fbBannerAd;
    private InterstitialAd fbInterAd;
    private com.google.android.gms.ads.AdView gBannerAd;
    private com.google.android.gms.ads.InterstitialAd gInterAd;

    /**
     * Parsed ad configuration. The Google fallbacks read unit ids from it; they are only reached
     * from listeners created after its null check, so it is set when they run.
     */
    private NavMenuApi navMenuApi;

    /**
     * Built once in loadAdNew and reused by both Google fallback loads.
     */
    private AdRequest adRequest;
    private ProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching Intent must carry a SportsNews under NEWS_TAG, since the toolbar lines and
        // sendRequest use it without a check.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            sportsNews = bundle.getParcelable(NEWS_TAG);
        }

        setContentView(R.layout.activity_sports_news);

        // Obtain the shared Tracker instance.
        MyApplication application = (MyApplication) getApplicationContext();
        mTracker = application.getTracker();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(sportsNews.getTitle());
        actionBar.setSubtitle(sportsNews.getNewsDate());

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Keeps both the details and comments pages retained off screen while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);
        setupViewPager(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);



        loadAdNew();
        // Runs after the pager's first layout because its response callback fills the views of
        // the fragments that the pager's adapter creates then.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                sendRequest();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
        }

        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this screen from elsewhere counts as a new screen
        // view.
        mTracker.setScreenName("News Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The Facebook ads and the Google banner are released here; each stays null when the nav
        // menu was missing or parsing failed, the Google banner also when the Facebook one loaded.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (fbInterAd != null) {
            fbInterAd.destroy();
        }
        if(gBannerAd != null) {
            gBannerAd.destroy();
        }
        if(pd != null) pd.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The add order fixes the positions sendRequest uses: 0 is details, 1 is comments.
     */
    private void setupViewPager(ViewPager viewPager){
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragmentNewsDetails(), "Details");
        adapter.addFragment(new FragmentNewsComment(), "Comments");
        viewPager.setAdapter(adapter);
    }

    private void loadAdNew(){

        adView = (FrameLayout) findViewById(R.id.adView);

        adRequest = new AdRequest.Builder().build();

        try {
            Gson gson;
            gson = new GsonBuilder().create();
            // Reads the nav-menu JSON stored in Paper under TAG_NAV_MENU. With nothing stored or a
            // null parse no ads load, and any exception is logged so ad setup never stops the
            // screen from opening.
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);

            if (navMenuApi != null) {

                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(ActivitySportsNews.this.getString(R.string.app_name), "failed to load fb banner\n" +
                                " error message" + adError.getErrorMessage());

                        // Fallback path: the Google banner takes the failed Facebook banner's
                        // place in the same container.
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

                fbInterAd = new InterstitialAd(this, navMenuApi.getFbinters_id());
                fbInterAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(ActivitySportsNews.this.getString(R.string.app_name), "failed to load fb interstitial\n" +
                                " error message" + adError.getErrorMessage());

                        loadGoogleFull();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shown as soon as it loads, so it appears over the news without any user
                        // action.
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

    private void loadGoogleFull(){
        // Only created after the Facebook interstitial fails. It is shown immediately once loaded;
        // a failure here is only logged, with no further fallback.
        gInterAd = new com.google.android.gms.ads.InterstitialAd(this);
        gInterAd.setAdUnitId(navMenuApi.getGinters_id());

        gInterAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                gInterAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(getResources().getString(R.string.app_name),
                        "failed to load google interstitial\n" +
                                "error code: "+i);
                super.onAdFailedToLoad(i);
            }
        });

        gInterAd.loadAd(adRequest);
    }

    private void loadGoogleBanner(){

        // Removes the failed Facebook banner so the Google banner is the only child of the frame.
        adView.removeAllViews();

        gBannerAd = new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(getResources().getString(R.string.app_name),
                        "failed to load google banner\n" +
                                " error code: " + i);
                super.onAdFailedToLoad(i);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);

    }

    private void sendRequest() {

        // Non-cancelable, so the user waits until one of the two listeners below, or onDestroy,
        // dismisses it.
        pd = new ProgressDialog(this);
        pd.setIndeterminate(true);
        pd.setMessage("Loading...");
        pd.setCancelable(false);

        //params
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        // The article id from the Intent tells the server which news item to return.
        params.put("id", sportsNews.getId());

        CustomStringRequest request = new CustomStringRequest(Request.Method.POST,
                "http://sportsfeed.example/cricket/index.php/apin/singleNews",
                params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(getResources().getString(R.string.app_name), "news: " + response);

                        Gson gson;
                        gson = new GsonBuilder().create();

                        try {
                            SportsNewsApi newsApi = gson.fromJson(response, SportsNewsApi.class);

                            // Positions 0 and 1 follow the order in which setupViewPager added the
                            // details and comments fragments.
                            FragmentNewsDetails fragmentNewsDetails = (FragmentNewsDetails)
                                    ((TabViewPagerAdapter) viewPager.getAdapter()).getItem(0);
                            FragmentNewsComment fragmentNewsComment = (FragmentNewsComment)
                                    ((TabViewPagerAdapter) viewPager.getAdapter()).getItem(1);

                            // Only the first entry of contents is used. An empty list, a missing
                            // field or a wrong type throws here and ends in the parsing toast
                            // below.
                            fragmentNewsDetails.setNewsDetails(newsApi.getContents().get(0));
                            fragmentNewsComment.setCommentList(newsApi.getComments());


                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Data parsing error!", Toast.LENGTH_LONG).show();
                        } finally {
                            // Runs on success and on parse failure alike, so the dialog never
                            // stays up after a response.
                            if (pd.isShowing())
                                pd.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(getResources().getString(R.string.app_name), "news: " + volleyError.toString());
                if (pd.isShowing())
                    pd.dismiss();
                Toast.makeText(getApplicationContext(), "Data loading error!", Toast.LENGTH_LONG).show();
            }
        });

        // The request goes on the app's one queue. Volley delivers callbacks on the main thread, so
        // pd.show() runs before either listener can dismiss the dialog.
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        request.setTag(this);
        queue.add(request);
        pd.show();

    }

}
