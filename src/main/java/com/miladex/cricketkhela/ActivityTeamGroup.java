/*
 * Shows a two-group points table, fetched with GET from a URL passed in the launching Intent.
 * onCreate reads the title and URL, sets up the toolbar and the two row containers, then starts
 * the ads and the request. The JSON response is parsed into GroupPointTableModel. Each team in
 * group A and group B becomes one inflated row appended to its own container. Ad unit ids come
 * from cached nav-menu JSON. The Facebook banner and interstitial are tried first, and a Google
 * banner or interstitial is loaded only when the matching Facebook load reports an error.
 */
package com.miladex.cricketkhela;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.model.GroupPointTableModel;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import io.paperdb.Paper;

import java.util.HashMap;
import java.util.List;

public class ActivityTeamGroup extends AppCompatActivity{

    /**
     * Toolbar title taken from the Intent's "title" extra; becomes an empty string when absent.
     */
    private String title;
    /**
     * Address the points table is fetched from, taken from the "url" extra and defaulted to an
     * empty string.
     */
    private String url;
    /**
     * Group A rows are appended here and group B rows to pointTableBody2. Nothing removes earlier
     * rows, so each table holds the result of the single load started in onCreate.
     */
    private LinearLayout pointTableBody1;
    private LinearLayout pointTableBody2;
    /**
     * The activity itself, used as the Picasso context when loading team icons.
     */
    private Context context;

    private FrameLayout adView;
    private AdView fbBannerAd;
    private InterstitialAd fbInterAd;
    private com.google.android.gms.ads.AdView gBannerAd;
    private com.google.android.gms.ads.InterstitialAd gInterAd;

    /**
     * Parsed ad configuration. The Google fallbacks read unit ids from it and are only reached
     * from listeners created after its null check.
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
        setContentView(R.layout.activity_team_group);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        // Missing extras become empty strings, so setTitle and the request are never given null.
        if(title == null)
            title = "";
        if(url == null)
            url = "";

        context = ActivityTeamGroup.this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        pointTableBody1 = (LinearLayout) findViewById(R.id.pointTableBody1);
        pointTableBody2 = (LinearLayout) findViewById(R.id.pointTableBody2);

        loadAdNew();
        // Ads start first; both calls only begin asynchronous work and return at once.
        sendRequest();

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

    private void loadAdNew(){

        adView = (FrameLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        try {

            Gson gson;
            gson = new GsonBuilder().create();
            // Reads the nav-menu JSON stored in Paper under TAG_NAV_MENU. With nothing stored or a
            // null parse no ads load, and any exception is logged rather than allowed to end the
            // activity.
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);

            if (navMenuApi != null) {

                fbBannerAd = new AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);

                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(ActivityTeamGroup.this.getString(R.string.app_name), "failed to load fb banner\n" +
                                " error message" + adError.getErrorMessage());

                        // Fallback path: a Google banner replaces the failed Facebook banner in
                        // the same container.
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
                        Log.e(ActivityTeamGroup.this.getString(R.string.app_name), "failed to load fb interstitial\n" +
                                " error message" + adError.getErrorMessage());

                        loadGoogleFull();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shown as soon as it loads, so it appears over the table without any user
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

    private void sendRequest(){

        // Non-cancelable, so the user waits until one of the listeners below dismisses it, or
        // onDestroy does when the screen goes first.
        pd = new ProgressDialog(this);
        pd.setIndeterminate(true);
        pd.setMessage("Loading...");
        pd.setCancelable(false);

        //params
        final HashMap<String, String> params = new HashMap<>();

        CustomStringRequest request = new CustomStringRequest(Request.Method.GET,
                url,
                params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(getResources().getString(R.string.app_name), "match list details: " + response);

                        Gson gson;
                        gson = new GsonBuilder().create();

                        try {
                            GroupPointTableModel group;
                            group = gson.fromJson(response, GroupPointTableModel.class);

                            // A null result skips the tables, since Gson returns null for an empty
                            // body, while the finally block still dismisses the dialog.
                            if(group != null){

                                // Group A fills the first table and group B the second. A missing
                                // group list throws inside the loop and ends in the parsing toast.
                                setPointTable1(group);
                                setPointTable2(group);

                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Data parsing error!", Toast.LENGTH_LONG).show();
                        } finally {
                            if (pd.isShowing())
                                pd.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(getResources().getString(R.string.app_name), "match: " + volleyError.toString());
                if (pd.isShowing())
                    pd.dismiss();
                Toast.makeText(getApplicationContext(), "Data loading error!", Toast.LENGTH_LONG).show();
            }
        });

        // The app's one queue; the tag lets onDestroy drop the request. Volley delivers callbacks
        // on the main thread, so pd.show() runs before either listener can dismiss the dialog.
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        request.setTag(this);
        queue.add(request);
        pd.show();

    }

    /**
     * Inflates the layout detached from any parent and returns its root; the caller attaches it
     * with addView afterwards.
     */
    private View getBodyView(int id){
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        return inflater.inflate(id, null, false);
    }

    private void setPointTable1(GroupPointTableModel group){
        List<GroupPointTableModel.GroupABean> teamList = group.getGroupA();
        // One row per team, kept in the order the server listed them; an empty list leaves the
        // table with no rows.
        for(GroupPointTableModel.GroupABean team : teamList) {
            View item = setPointTableItemData1(getBodyView(R.layout.item_team_group), team);
            pointTableBody1.addView(item);
        }
    }
    /**
     * Fills one inflated item_team_group row from a group A team and returns the same view.
     * setPointTableItemData2 repeats this for GroupBBean, so a layout id change must be made in
     * both.
     */
    private View setPointTableItemData1(View view, GroupPointTableModel.GroupABean team) {
        ImageView iconTeam = (ImageView) view.findViewById(R.id.teamIcon);
        TextView labelTeamName = (TextView) view.findViewById(R.id.labelTeamName);
        TextView labelPlayed = (TextView) view.findViewById(R.id.labelPlayed);
        TextView labelWon = (TextView) view.findViewById(R.id.labelWon);
        TextView labelLoss = (TextView) view.findViewById(R.id.labelLoss);
        TextView labelTie = (TextView) view.findViewById(R.id.tie);
        TextView labelPoints = (TextView) view.findViewById(R.id.labelPoints);
        TextView labelRunRate = (TextView) view.findViewById(R.id.labelRunRate);

        // The icon is only requested for a non-empty address; otherwise the ImageView keeps what
        // the layout gives it. fit() waits until the view is measured and scales the image to that
        // size.
        if(!TextUtils.isEmpty(team.getTeam_icon())) {
            Picasso.with(context).load(team.getTeam_icon()).fit().into(iconTeam);
        }

        labelTeamName.setText(team.getTeam_name());
        // String.valueOf turns each count into text. If these getters return int, passing them
        // straight to setText would be read as a string resource id.
        labelPlayed.setText(String.valueOf(team.getPlayed()));
        labelWon.setText(String.valueOf(team.getWon()));
        labelLoss.setText(String.valueOf(team.getLost()));
        labelTie.setText(String.valueOf(team.getTie()));
        labelPoints.setText(String.valueOf(team.getPoints()));
        // Run rate is already text and is shown exactly as the server sent it.
        labelRunRate.setText(team.getRun_rate());
        return view;
    }

    /**
     * Same as setPointTable1, but for group B into the second container.
     */
    private void setPointTable2(GroupPointTableModel group){
        List<GroupPointTableModel.GroupBBean> teamList = group.getGroupB();
        for(GroupPointTableModel.GroupBBean team : teamList) {
            View item = setPointTableItemData2(getBodyView(R.layout.item_team_group), team);
            pointTableBody2.addView(item);
        }
    }
    /**
     * Group B counterpart of setPointTableItemData1, filling the same row layout from a
     * GroupBBean.
     */
    private View setPointTableItemData2(View view, GroupPointTableModel.GroupBBean team) {
        ImageView iconTeam = (ImageView) view.findViewById(R.id.teamIcon);
        TextView labelTeamName = (TextView) view.findViewById(R.id.labelTeamName);
        TextView labelPlayed = (TextView) view.findViewById(R.id.labelPlayed);
        TextView labelWon = (TextView) view.findViewById(R.id.labelWon);
        TextView labelLoss = (TextView) view.findViewById(R.id.labelLoss);
        TextView labelTie = (TextView) view.findViewById(R.id.tie);
        TextView labelPoints = (TextView) view.findViewById(R.id.labelPoints);
        TextView labelRunRate = (TextView) view.findViewById(R.id.labelRunRate);

        if(!TextUtils.isEmpty(team.getTeam_icon())) {
            Picasso.with(context).load(team.getTeam_icon()).fit().into(iconTeam);
        }

        labelTeamName.setText(team.getTeam_name());
        labelPlayed.setText(String.valueOf(team.getPlayed()));
        labelWon.setText(String.valueOf(team.getWon()));
        labelLoss.setText(String.valueOf(team.getLost()));
        labelTie.setText(String.valueOf(team.getTie()));
        labelPoints.setText(String.valueOf(team.getPoints()));
        labelRunRate.setText(team.getRun_rate());
        return view;
    }

    @Override
    protected void onDestroy() {
        // The ads are released here; each stays null when the nav menu was missing or parsing
        // failed, and the Google banner until the Facebook one fails.
        if(fbBannerAd != null){
            fbBannerAd.destroy();
        }
        if(fbInterAd != null){
            fbInterAd.destroy();
        }
        if(gBannerAd != null){
            gBannerAd.destroy();
        }
        // The dialog and the request still on its way belong to this screen.
        if(pd != null) pd.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
        super.onDestroy();
    }
}
