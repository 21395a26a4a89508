/*
 * Downloads a points table from the url passed in the intent and renders one row per team under
 * pointTableBody. sendRequest queues a Volley GET behind a non-cancelable progress dialog. On
 * success the body is parsed with Gson into PointModel, and setPointTable inflates
 * item_points_table for each team and fills its labels. Every outcome dismisses the dialog, and
 * failures show a toast. Ads use a Facebook banner whose failure callback swaps in a Google
 * banner, with ad unit ids read from JSON stored with Paper.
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
import com.miladex.cricketkhela.model.tigersapp.PointModel;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.paperdb.Paper;

import java.util.HashMap;
import java.util.List;

public class ActivityPointsTable extends AppCompatActivity {

    /**
     * Rows are only appended, never cleared, so a second successful load would duplicate the
     * table.
     */
    public LinearLayout pointTableBody;
    /**
     * Both default to an empty string when the intent extra is missing.
     */
    private String title,url;
    private Context context;
    private com.google.android.gms.ads.AdView gBannerAd;
    private AdView fbBannerAd;
    private NavMenuApi navMenuApi;
    private AdRequest adRequest;
    private FrameLayout adView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_table);

        adView=(FrameLayout)findViewById(R.id.adView);
        adRequest=new AdRequest.Builder().build();

        this.title = getIntent().getStringExtra("title");
        this.url = getIntent().getStringExtra("url");
        if(title==null){
            this.title = "";
        }
        if(url==null){
            this.url = "";
        }
        // An Activity context is kept because ProgressDialog needs an activity window; the
        // application context would not work.
        this.context = ActivityPointsTable.this;
        //Add toolbar
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(this.title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        pointTableBody=(LinearLayout)findViewById(R.id.pointTableBody);

        // The ads and the request start together; neither waits on the other.
        loadAdNew();
        sendRequest();
    }

    private void sendRequest() {
        // Not cancelable, so the user waits until a response or an error dismisses it, or onDestroy
        // when the screen goes first.
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        // Empty map; the GET carries no extra parameters.
        final HashMap<String, String> params = new HashMap<>();
        CustomStringRequest customStringRequest = new CustomStringRequest(Request.Method.GET, this.url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("RESPONSE","response "+response);
                Gson gson = new GsonBuilder()
                        .create();
                try{
                    // Gson returns null for an empty body, which leads to the not-ready toast;
                    // malformed JSON throws into the catch.
                    PointModel pointModel = gson.fromJson(response, PointModel.class);
                    if (pointModel != null) {
                        setPointTable(pointModel);
                    } else {
                        Toast.makeText(getApplicationContext(), "Point Table Not Ready Yet!", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Gson Format Error!", Toast.LENGTH_LONG).show();
                }finally {
                    // Runs for every parse outcome, so the dialog never stays up after a response.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures land here, and the table stays empty.
                Log.d(getResources().getString(R.string.app_name),"match: "+error.toString());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), "Data loading From Server error!", Toast.LENGTH_LONG).show();
            }
        });

        // The app's one queue; the tag lets onDestroy drop the request.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        customStringRequest.setTag(this);
        requestQueue.add(customStringRequest);
        // Shown after queueing. Responses are posted to the main thread, so none can be delivered
        // before this line runs.
        progressDialog.show();
    }

    private View getBodyView(int layoutVal) {
        // Inflated with no parent, so the row root's layout attributes are ignored and addView
        // gives it the container's default layout params.
        return LayoutInflater.from(getApplicationContext()).inflate(layoutVal,null,false);
    }

    private void setPointTable(PointModel pointModel) {
        List<PointModel.PointsBean> teamsEntityList = pointModel.getPoints();
        // Rows appear in the order of the parsed list; an empty list adds nothing.
        for(PointModel.PointsBean team : teamsEntityList){
            View view = getBodyView(R.layout.item_points_table);
            this.pointTableBody.addView(setPointTableItemData1(view, team));
        }
    }

    private View setPointTableItemData1(View mView, PointModel.PointsBean team) {

        // Each id must exist in item_points_table, or findViewById returns null and the setText
        // below throws.
        TextView labelTeamName = (TextView) mView.findViewById(R.id.labelTeamName);
        TextView labelPlayed = (TextView) mView.findViewById(R.id.labelPlayed);
        TextView labelWon = (TextView) mView.findViewById(R.id.labelWon);
        TextView labelLoss = (TextView) mView.findViewById(R.id.labelLoss);
        TextView labelTie = (TextView) mView.findViewById(R.id.labelTie);
        TextView labelNoResult = (TextView) mView.findViewById(R.id.labelNoResult);
        TextView labelPoints = (TextView) mView.findViewById(R.id.labelPoints);
        TextView labelRunRate = (TextView) mView.findViewById(R.id.labelRunRate);
        // Each getter's value goes straight into its matching label, unformatted.
        labelTeamName.setText(team.getName());
        labelPlayed.setText(team.getP());
        labelWon.setText(team.getW());
        labelLoss.setText(team.getL());
        labelTie.setText(team.getT());
        labelNoResult.setText(team.getNr());
        labelPoints.setText(team.getPoints());
        labelRunRate.setText(team.getNrr());
        return mView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up maps to back navigation; other items return false.
        boolean success = false;
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                success = true;
                break;
        }
        return success;
    }

    @Override
    protected void onDestroy() {
        // Null when the stored ad settings were missing or could not be parsed; the Google banner
        // also until the Facebook one fails.
        if(fbBannerAd !=null) {
            fbBannerAd.destroy();
        }
        if(gBannerAd !=null) {
            gBannerAd.destroy();
        }
        // The dialog and the request still on its way belong to this screen.
        if(progressDialog != null) progressDialog.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
        super.onDestroy();
    }

    private void loadAdNew() {
        try {
            Gson gson=new GsonBuilder()
                    .create();
            // A missing key parses to null and is only logged. Cast or parse errors are caught and
            // logged, leaving no ad.
            this.navMenuApi=gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if(navMenuApi!=null){
                fbBannerAd=new AdView(this,navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);
                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name),"failed to load fb banner\n error message" + adError.getErrorMessage());
                        // navMenuApi is non-null whenever this callback exists, so the fallback
                        // can read it.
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

            }else{
                Log.d(getResources().getString(R.string.app_name),"nav menu api null");
            }

        } catch (Exception e) {
            Log.e(getResources().getString(R.string.app_name),String.valueOf(e.getLocalizedMessage()));

        }
    }

    private void loadGoogleBanner() {
        // Removes the failed Facebook banner first, so only one banner sits in the container.
        adView.removeAllViews();
        this.gBannerAd=new com.google.android.gms.ads.AdView(this);
        gBannerAd.setAdUnitId(navMenuApi.getGbanner_id());
        gBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        gBannerAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Only logged; no other ad is tried.
                Log.e(getResources().getString(R.string.app_name),"failed to load google banner\n error code: "+errorCode);
                super.onAdFailedToLoad(errorCode);
            }
        });
        adView.addView(gBannerAd);
        gBannerAd.loadAd(adRequest);
    }

}
