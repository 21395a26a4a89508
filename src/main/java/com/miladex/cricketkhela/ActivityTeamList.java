/*
 * Shows a list of teams fetched as JSON from the url extra, one tappable row per squad entry,
 * together with a banner ad. onCreate reads the title, url and url2 extras, turning nulls into
 * empty strings. It then starts the ad chain in loadAdNew and the network request in sendRequest.
 * The response is parsed by Gson into SquadModel, and setTeamList inflates a row for each entry
 * into pointTableBody; tapping a row opens ActivityTeamSquad with url2 plus that team's id. The
 * banner comes from the menu config cached under TAG_NAV_MENU: a Facebook banner first, replaced
 * by a Google banner only when the Facebook one reports an error.
 */
package com.miladex.cricketkhela;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import com.miladex.cricketkhela.model.tigersapp.SquadModel;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import io.paperdb.Paper;

import java.util.HashMap;
import java.util.List;

public class ActivityTeamList extends AppCompatActivity {
    /**
     * Rows are only ever appended here, by setTeamList; nothing removes them.
     */
    public LinearLayout pointTableBody;
    private Context context;
    /**
     * title labels the action bar and url is the team list endpoint. url2 is the prefix each row
     * appends its team id to, which gives that team's squad url.
     */
    private String title, url, url2;
    /**
     * Holds the one active banner; loadGoogleBanner empties it before adding the Google banner.
     */
    private FrameLayout adView;

    private AdRequest adRequest;
    /**
     * Parsed from the cached menu JSON in loadAdNew. It stays null when nothing is cached, and
     * then no banner is created.
     */
    private NavMenuApi navMenuApi;
    private com.google.android.gms.ads.AdView gBannerAd;
    private com.facebook.ads.AdView fbBannerAd;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        url2 = getIntent().getStringExtra("url2");
        // Missing extras become empty strings, so setTitle and the url2 concatenation never
        // receive null.
        if (title == null) {
            title = "";
        }
        if (url == null) {
            url = "";
        }
        if (url2 == null) {
            url2 = "";
        }

        context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This returns the toolbar set on the line above, so setSupportActionBar must run first or
        // actionBar would be null.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        pointTableBody = (LinearLayout) findViewById(R.id.pointTableBody);
        // Ads start loading before the data request, and the two proceed independently.
        loadAdNew();
        sendRequest();
    }

    /**
     * Shows a non-cancelable progress dialog until either listener runs; both the success and the
     * error path dismiss it, and onDestroy when the screen goes first, so the user is never left
     * blocked.
     */
    private void sendRequest() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        HashMap<String, String> params = new HashMap<>();
        CustomStringRequest customStringRequest = new CustomStringRequest(Request.Method.GET, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("RESPONSE", "response " + response);
                Gson gson = new GsonBuilder().create();
                try {
                    // Malformed JSON throws and lands in the catch, while an empty body makes Gson
                    // return null and takes the else branch.
                    SquadModel squadModel = gson.fromJson(response, SquadModel.class);
                    if (squadModel != null) {
                        setTeamList(squadModel);
                    } else {
                        Toast.makeText(getApplicationContext(), "Data Null!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Gson Format Error!", Toast.LENGTH_LONG).show();
                } finally {
                    // finally runs after both success and a parse failure, so the dialog closes
                    // whatever the outcome.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(getResources().getString(R.string.app_name), "match: " + error.toString());

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                Toast.makeText(getApplicationContext(), "Data loading From Server error!", Toast.LENGTH_LONG).show();
            }
        });
        // The app's one queue, the tag letting onDestroy drop the request; calling this again
        // appends a second set of rows, because setTeamList never clears the container.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        customStringRequest.setTag(this);
        requestQueue.add(customStringRequest);
        progressDialog.show();
    }

    /**
     * Inflates with no parent, so each call returns a new, detached row that the caller then adds
     * to the container.
     */
    private View getBodyView(int id) {
        LayoutInflater factory = LayoutInflater.from(getApplicationContext());
        return factory.inflate(id, null, false);
    }

    /**
     * Adds one row per entry, in list order; an empty list leaves the container unchanged.
     */
    private void setTeamList(SquadModel squadModel) {
        List<SquadModel.SquadsBean> teamsEntityList = squadModel.getSquads();
        for (SquadModel.SquadsBean teamsEntity : teamsEntityList) {
            View view = getBodyView(R.layout.item_team_list);
            pointTableBody.addView(setTeamListItemData(view, teamsEntity));
        }
    }

    /**
     * Fills one row with its name label, a flag image built from the team id and a click handler.
     * teamName and teamUrl are final captures, so each row's listener opens its own team rather
     * than the last one bound.
     */
    private View setTeamListItemData(View view, final SquadModel.SquadsBean teamsEntity) {

        ImageView ivCountryFlag = (ImageView) view.findViewById(R.id.ivCountryFlag);
        TextView labelCountryName = (TextView) view.findViewById(R.id.labelCountryName);
        final String teamId = teamsEntity.getTeamId();
        String teamImage = "http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + teamId + ".jpg";
        final String teamName = teamsEntity.getTeamName();
        // The id is appended directly, with no separator; for example, url2 "a/teams/" and id "6"
        // give "a/teams/6".
        final String teamUrl = url2 + teamsEntity.getTeamId();
        labelCountryName.setText(teamName);

        // Picasso fetches the image off the main thread and sets it when ready, so the row is
        // returned before the image appears.
        Picasso.with(context)
                .load(teamImage)
                .into(ivCountryFlag);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActivityTeamSquad reads these same "title" and "url" keys.
                Intent teamSquadIntent = new Intent(context, ActivityTeamSquad.class);
                teamSquadIntent.putExtra("title", teamName);
                teamSquadIntent.putExtra("url", teamUrl);
                startActivity(teamSquadIntent);
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                returnVal = false;
        }
        return returnVal;
    }

    @Override
    protected void onDestroy() {
        // The Facebook banner is only created when the cached menu config parsed, and the Google
        // one after it fails, so either may be null here.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (gBannerAd != null) {
            gBannerAd.destroy();
        }
        // The dialog and the request still on its way belong to this screen.
        if(progressDialog != null) progressDialog.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
        super.onDestroy();
    }

    /**
     * When the cached config parses, a Facebook banner is added and loaded, and its onError falls
     * back to loadGoogleBanner. Any exception, such as unparseable cached JSON, is logged, and the
     * screen then shows no ad.
     */
    private void loadAdNew() {
        adView = (FrameLayout) findViewById(R.id.adView);
        // Built once here and reused by the Google fallback.
        adRequest = new AdRequest.Builder().build();

        try {
            Gson gson = new GsonBuilder().create();

            // Paper returns the stored JSON string, or null for a missing key. Gson turns a null
            // string into a null config, which leads to the else branch.
            navMenuApi = gson.fromJson((String) Paper.book().read("TAG_NAV_MENU"), NavMenuApi.class);
            if (navMenuApi != null) {
                fbBannerAd = new com.facebook.ads.AdView(this, navMenuApi.getFbbanner_id(), AdSize.BANNER_HEIGHT_50);

                fbBannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(getString(R.string.app_name), "failed to load fb banner\n error message" + adError.getErrorMessage());
                        // This only runs after the Facebook banner was created, so navMenuApi is
                        // non-null by then.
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
            } else {
                Log.d(getResources().getString(R.string.app_name), "nav menu api null");
            }


        } catch (Exception e) {
            Log.e(getResources().getString(R.string.app_name), String.valueOf(e.getLocalizedMessage()));
        }
    }

    /**
     * Uses the Google banner id from the same config. removeAllViews takes the failed Facebook
     * banner out, so the holder keeps a single ad. A Google failure is only logged, and nothing
     * further is tried.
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
}
