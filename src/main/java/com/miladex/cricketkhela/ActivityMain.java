/*
 * Runs the home screen: a navigation drawer built at runtime from a JSON menu passed in the
 * launching intent, with the entry typed "home" loaded as a FragmentSportsLive in the main area.
 * Choosing an item maps the item's type to an activity class by substring match and launches it
 * with the item's title and URLs. When an interstitial held by MyApplication is ready, it is shown
 * first and the launch waits until the ad closes. Rating and more-apps entries open the store
 * instead. The banner tries Facebook first and falls back to AdMob in the same container on error.
 */
package com.miladex.cricketkhela;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.fragment.FragmentSportsLive;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class ActivityMain extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    public static final String DYNAMIC_MENU_TAG = "DYNAMIC_MENU_TAG";
    /**
     * Parallel to EVENT_TYPES: a type matching EVENT_TYPES[i] opens the class at CLASS_NAMES[i].
     * Names are resolved against the app's package name at runtime, so both arrays must keep the
     * same length and order.
     */
    public static final String[] CLASS_NAMES = {"SeriesHome", "ActivityGalleryList", "ActivityQuotesList",
                                "ActivityNews", "ActivityRanking", "ActivityListCountry", "ActivityTeamList",
                                "ActivitySeriesSchedule", "ActivitySeriesPoints"};
    /**
     * Matched with contains in array order, so the first listed substring found inside a menu type
     * wins.
     */
    public static final String[] EVENT_TYPES = {"live", "gallery", "quote", "news", "ranking",
                                "profile", "teams", "series_schedule", "series_tpoints"};

    FrameLayout adView;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Raw menu JSON from the intent extra, kept so it can also be written to the saved instance
     * state.
     */
    private String menuString = null;
    private Tracker mTracker;
    // menu after json parsed the menu string
    private NavMenuApi navMenuApi;

    // ads
    private com.google.android.gms.ads.AdView gBannerAd;
    private com.facebook.ads.AdView fbBannerAd;
    AdRequest adRequest;
    /**
     * Application object that owns the interstitial ads used both in onCreate and during drawer
     * navigation.
     */
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        myApplication = ((MyApplication)getApplication());
        adView = (FrameLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mTracker = ((MyApplication) getApplicationContext()).getTracker();
        // Runs before setDynamicMenuInNav, which adds items to navigationView's menu.
        setReferences();
        Bundle extra = getIntent().getExtras();
        if(extra != null)
        {
            String tempString = extra.getString(DYNAMIC_MENU_TAG);
            if(tempString != null)
                menuString = tempString;
        }
        // Fills navMenuApi, and loadAdNew below reads its ad ids from it, so this order is
        // required. No ads load when the extra was missing or could not be parsed.
        setDynamicMenuInNav(menuString);
        loadAdNew();


    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The item is unchecked and false is returned below, so no drawer entry stays highlighted.
        item.setChecked(false);
        drawerLayout.closeDrawers();

        if(navMenuApi != null){
            int itemId = item.getItemId();
            // Item ids equal list positions, as assigned in setDynamicMenuInNav, so the id indexes
            // straight into the parsed menu list.
            final NavMenuApi.NavMenu navMenu = navMenuApi.getMenus().get(itemId);
            int index = getIndexOfType(navMenu.getType());

            if(index != -1){
                try {
                    // For example, type "news" gives index 3, so the class loaded is the package
                    // name plus ".ActivityNews". A class that cannot be found is only printed and
                    // nothing opens.
                    Class cls = Class.forName(this.getPackageName()+ "."+ CLASS_NAMES[index]);
                    final Intent beautifulIntent = new Intent(this, cls);
                    beautifulIntent.putExtra("title", navMenu.getTitle());
                    beautifulIntent.putExtra("url", navMenu.getUrl1());
                    beautifulIntent.putExtra("url2", navMenu.getUrl2());
                    // The Facebook interstitial takes priority. The target activity starts only
                    // once that ad is dismissed, after which the ad is reloaded for the next
                    // navigation.
                    if (myApplication.isfbAdLoaded())
                    {
                        myApplication.fbInterAd.show();
                        myApplication.fbInterAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                myApplication.reloadAd();
                                startActivity(beautifulIntent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.d("FBFULL", "AD LOAD ERROR " + adError.getErrorMessage() );
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                Log.d("FBFULL", "AD LOADED" );
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        });
                    }
                    else {
                        // Otherwise an already loaded AdMob interstitial is shown, with the same
                        // rule of launching once it closes.
                        if (myApplication.isAdLoaded()) {

                            myApplication.displayLoadedAd();
                            myApplication.mInterstitialAd.setAdListener(new AdListener() {

                                @Override
                                public void onAdClosed() {
                                    myApplication.reloadAd();
                                    startActivity(beautifulIntent);
                                }
                            });
                        }
                        else
                        {

                            // No ad is ready, so a new one is requested and navigation happens at
                            // once.
                            myApplication.reloadAd();
                            startActivity(beautifulIntent);
                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            else
            {
                // Types without a class mapping are checked by substring. One containing "rating"
                // opens this app's store page, trying the market scheme first and using the web
                // URL when no app handles it.
                if(navMenu.getType().contains("rating"))
                {
                    try
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
                    }
                    catch (ActivityNotFoundException anfe)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
                    }
                }
                else if(navMenu.getType().contains("more"))
                {
                    try
                    {
                        // For a "more" entry, url1 holds the developer id used in the store link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + navMenu.getUrl1())));
                    }
                    catch (ActivityNotFoundException anfe)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + navMenu.getUrl1())));
                    }
                }
            }
        }
        return false;
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //update analytics
        mTracker.setScreenName("Main Screen");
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
        if (gBannerAd != null) {
            gBannerAd.destroy();
        }
        // The application-held Facebook interstitial is destroyed together with this screen.
        if(myApplication.fbInterAd != null)
        {
            myApplication.destroyfbAd();
        }

        super.onDestroy();

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the raw menu JSON so onRestoreInstanceState can read it back.
        outState.putString(DYNAMIC_MENU_TAG, menuString);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        menuString = savedInstanceState.getString(DYNAMIC_MENU_TAG);
    }

    /**
     * Adds one drawer item per parsed menu entry, using the entry's list index as both item id and
     * order, and loads the home entry's url1 into a new FragmentSportsLive. For a null string
     * nothing happens and navMenuApi stays null. Parse or field errors are only printed, leaving
     * the drawer with whatever items were added before the failure.
     */
    private void setDynamicMenuInNav(String menuStr)
    {
        // check menu string not null
        if(menuStr != null)
        {
            Log.d("DYNAMIC", menuStr);
            Gson gson = new GsonBuilder().create();
            try
            {
                navMenuApi =  gson.fromJson(menuStr, NavMenuApi.class);
                List<NavMenuApi.NavMenu> menus = navMenuApi.getMenus();
                // check menu for fragment load initially
                NavMenuApi.NavMenu homeMenu = null;
                Menu menu = navigationView.getMenu();
                int length = menus.size();
                for(int i = 0; i < length; i++)
                {
                    NavMenuApi.NavMenu navMenu = menus.get(i);
                    // remember the home menu for the initial fragment
                    if(navMenu.getType().equalsIgnoreCase("home"))
                        homeMenu = navMenu;

                    menu.add(0, i, i , navMenu.getTitle()); // dynamically add menu in nav drawer
                }
                // load the home fragment
                if( homeMenu != null)
                {
                    FragmentSportsLive fragmentSportsLive = new FragmentSportsLive();
                    Bundle args = new Bundle();
                    args.putString("url", homeMenu.getUrl1());
                    fragmentSportsLive.setArguments(args);
                    // replace puts the fragment into the mainContent container, so it takes the
                    // place of any fragment already there instead of stacking on it.
                    getSupportFragmentManager().beginTransaction().replace(R.id.mainContent, fragmentSportsLive).commit();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    private void setReferences()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Home");

        navigationView = (NavigationView)findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);

        // setup drawer toggle
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        // Makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    /**
     * Depends on navMenuApi from setDynamicMenuInNav. Starts the Facebook banner. For the
     * interstitial, it shows the application's AdMob ad at once if one is loaded, and otherwise
     * requests one for later navigation.
     */
    private void loadAdNew()
    {
        if (navMenuApi != null) {
            //load fb banner first
            fbBannerAd = new com.facebook.ads.AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
            fbBannerAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("FBBANNER", "AD LOAD FAILED " + adError.getErrorMessage());
                    loadGoogleBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d("FBBANNER", "AD LOADED");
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

            // show the shared interstitial if ready, otherwise reload it
            if (myApplication.isAdLoaded()) {
                myApplication.displayLoadedAd();
            } else {
                myApplication.reloadAd();
            }

        }
        else
        {
            Log.d(getResources().getString(R.string.app_name), "nav menu api null");
        }
    }

    private void loadGoogleBanner()
    {
        // Removes the failed Facebook banner so only the AdMob banner fills the container.
        adView.removeAllViews();
        gBannerAd = new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("GOOGLEBANNER", "AD LOADED FAILED " + i);
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                Log.d("GOOGLEBANNER", "AD LOADED");
                super.onAdLoaded();


            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);

    }
    /**
     * Returns the first EVENT_TYPES index whose entry occurs inside type, or -1. Traced:
     * "series_tpoints" fails the eight earlier entries and returns 8, while "home" matches none
     * and returns -1. A null type throws.
     */
    public static int getIndexOfType(String type)
    {
        int length = EVENT_TYPES.length;
        for(int i = 0; i < length; i++) {
            if (type.contains(EVENT_TYPES[i])) {
                return i;
            }
        }
        return -1;
    }

}
