/*
 * Shows a series points table fetched as JSON from the url passed in the intent, plus a banner ad.
 * onCreate reads the extras, then starts ad loading and the request side by side. The response
 * handler walks every key under "group", builds one list of team rows per key and appends an
 * optional group label, a header and one row per team to addPointTables, so the tables appear in
 * the order keys() returns them. Ads come from config stored under "TAG_NAV_MENU": a Facebook
 * banner is tried first, and its error callback swaps in a Google banner in the same container.
 */
package com.miladex.cricketkhela;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.dataapi.v15.NavMenuApi;
import com.miladex.cricketkhela.model.tigersapp.NewPointsModel;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AcitivitySingleSeriesPoints extends AppCompatActivity {
    /**
     * Built once in onCreate and reused by loadGoogleBanner.
     */
    private AdRequest adRequest;
    // banner ad
    private FrameLayout adView;
    /**
     * Null until loadAdNew parses stored config, and stays null if none was stored;
     * loadGoogleBanner reads its Google unit id.
     */
    private NavMenuApi navMenuApi;
    private AdView fbBannerAd;
    private com.google.android.gms.ads.AdView gBannerAd;

    private String title, url;
    private Context context;
    /**
     * Receives every generated view in order: group label (when present), header, then team rows.
     */
    public LinearLayout addPointTables;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_table_all);
        adView = (FrameLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // Missing extras become empty strings, so setTitle and the request never get null.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (title == null) {
            title = "";
        }
        if (url == null) {
            url = "";
        }
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        addPointTables = (LinearLayout) findViewById(R.id.addPointTables);
        // Ad loading and the data request run independently; neither waits for the other.
        loadAdNew();
        sendRequest();
    }

    private void sendRequest() {

        // One dialog per request, shared by both listeners so that success and failure each close
        // it; onDestroy closes it when the screen goes first.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Loading...");
        // Not cancelable, so the user cannot dismiss it while the request is pending.
        mProgressDialog.setCancelable(false);
        HashMap<String, String> params = new HashMap<String, String>();
        CustomStringRequest customStringRequest = new CustomStringRequest(Request.Method.GET, url,
                params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Expected shape, e.g. {"group":{"Group
                // A":[{"teamName":"X","played":3,"won":2,...}]}}; each key maps to an array of
                // team objects.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject pointsGourp = jsonObject.getJSONObject("group");
                    final Iterator<String> iterator = pointsGourp.keys();
                    while (iterator.hasNext()) {
                        final String key = iterator.next();
                        // A key whose value is not an array, or an element that is not an object
                        // or lacks a field, throws and ends parsing in the catch block.
                        JSONArray jsonArray = pointsGourp.getJSONArray(key);
                        ArrayList<NewPointsModel.PointsBean> pointsBeenList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = (JSONObject) jsonArray.get(i);
                            NewPointsModel.PointsBean pointsBean = new NewPointsModel.PointsBean();
                            pointsBean.setTeamName(jObject.getString("teamName"));
                            pointsBean.setPlayed(jObject.getInt("played"));
                            pointsBean.setWon(jObject.getInt("won"));
                            pointsBean.setLost(jObject.getInt("lost"));
                            pointsBean.setNoresults(jObject.getInt("noresults"));
                            pointsBean.setTie(jObject.getInt("tie"));
                            pointsBean.setPointsscored(jObject.getInt("pointsscored"));
                            pointsBean.setRunrate(jObject.getString("runrate"));
                            pointsBeenList.add(pointsBean);
                        }
                        // a single table of all teams has no group label
                        if (key.contains("Teams")) {
                            // contains is a case-sensitive substring test: "All Teams" gets a
                            // header and rows only, while "Group A" gets its label first.
                            setHeader();
                            setPointTable(pointsBeenList);
                        } else {
                            setGroup(key);
                            setHeader();
                            setPointTable(pointsBeenList);
                        }
                        Log.d("JSON-KEYS", "key " + key);
                    }

                } catch (Exception ex) {
                    // Views already added for earlier keys stay on screen; only the remaining keys
                    // are skipped.
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Point Table Not Ready Yet!", Toast.LENGTH_LONG).show();

                } finally {
                    // Runs after both success and parse failure, so the dialog never stays open
                    // once a response arrived.
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures come here; no views are added.
                Log.d(getResources().getString(R.string.app_name), "match: " + error.toString());
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), "Data loading From Server error!", Toast.LENGTH_LONG).show();
            }
        });

        // The app's one queue; the tag lets onDestroy drop the request.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        customStringRequest.setTag(this);
        requestQueue.add(customStringRequest);
        // Shown after queuing; Volley delivers callbacks on the main thread, which is still busy
        // in this call, so the listeners cannot run before the dialog is shown.
        mProgressDialog.show();
    }

    /**
     * Inflates a fresh, unattached view for each call; the caller appends it to addPointTables.
     */
    private View getBodyView(int id) {

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        return inflater.inflate(id, null, false);
    }

    private void setGroup(String key) {
        View view = getBodyView(R.layout.item_points_table_group);
        addPointTables.addView(setGroupName(view, key));
    }

    /**
     * Returns the same view so setGroup can add it in one expression.
     */
    private View setGroupName(View view, String key) {
        TextView groupNameLabel = (TextView) view.findViewById(R.id.groupNameLabel);
        groupNameLabel.setText(key);
        return view;
    }

    private void setHeader() {
        View view = getBodyView(R.layout.item_points_table_header);
        addPointTables.addView(view);
    }

    /**
     * One inflated row per team, in list order; an empty list adds only the header placed before
     * it.
     */
    private void setPointTable(List<NewPointsModel.PointsBean> pointsBeenList) {
        for (NewPointsModel.PointsBean teamsEntity : pointsBeenList) {
            View view = getBodyView(R.layout.item_points_table);
            addPointTables.addView(setPointTableItemData1(view, teamsEntity));
        }
    }

    /**
     * Fills one row from a bean; the view is returned for direct adding.
     */
    private View setPointTableItemData1(View v, NewPointsModel.PointsBean teamsEntity) {
        TextView labelTeamName = (TextView) v.findViewById(R.id.labelTeamName);
        TextView labelPlayed = (TextView) v.findViewById(R.id.labelPlayed);
        TextView labelWon = (TextView) v.findViewById(R.id.labelWon);
        TextView labelLoss = (TextView) v.findViewById(R.id.labelLoss);
        TextView labelTie = (TextView) v.findViewById(R.id.labelTie);
        TextView labelNoResult = (TextView) v.findViewById(R.id.labelNoResult);
        TextView labelPoints = (TextView) v.findViewById(R.id.labelPoints);
        TextView labelRunRate = (TextView) v.findViewById(R.id.labelRunRate);

        labelTeamName.setText(teamsEntity.getTeamName());
        // Ints are converted to strings because TextView.setText(int) would treat the number as a
        // resource id.
        labelPlayed.setText(String.valueOf(teamsEntity.getPlayed()));
        labelWon.setText(String.valueOf(teamsEntity.getWon()));
        labelLoss.setText(String.valueOf(teamsEntity.getLost()));
        labelTie.setText(String.valueOf(teamsEntity.getTie()));
        labelNoResult.setText(String.valueOf(teamsEntity.getNoresults()));
        labelPoints.setText(String.valueOf(teamsEntity.getPointsscored()));
        // Run rate is shown as the string the server sent, without reformatting.
        labelRunRate.setText(teamsEntity.getRunrate());

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like back; other items return false so the framework handles
        // them.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return false;

        }

    }

    // ad loading sections

    private void loadAdNew() {
        try {
            Gson gson = new GsonBuilder().create();
            // Stored value is a JSON string; a missing entry gives null config and no ad at all,
            // and a non-string or malformed value is caught below.
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if (navMenuApi != null) {
                // The Facebook banner is tried first, using the unit id from the stored config.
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
                // Added to the container before loading so a loaded ad is already in the layout.
                adView.addView(fbBannerAd);
                fbBannerAd.loadAd();
            } else {
                Log.d(getResources().getString(R.string.app_name), "nav menu api null");
            }
        } catch (Exception ex) {
            Log.e(getResources().getString(R.string.app_name), String.valueOf(ex.getLocalizedMessage()));
        }
    }

    private void loadGoogleBanner() {
        // Removes the failed Facebook view so only the Google banner occupies the container.
        adView.removeAllViews();
        gBannerAd = new com.google.android.gms.ads.AdView(this);
        // navMenuApi is non-null here because this method is only reached from the Facebook error
        // listener, which is created only after the null check.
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
        // fbBannerAd is null when no config was stored, and gBannerAd also until the Facebook
        // banner fails, hence the checks.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (gBannerAd != null) {
            gBannerAd.destroy();
        }
        // The dialog and the request still on its way belong to this screen.
        if(mProgressDialog != null) mProgressDialog.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
        super.onDestroy();
    }
}
