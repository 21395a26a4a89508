/*
 * Shows the players of one team, fetched as JSON from the url extra, as rows with a face image and
 * a name, along with a banner and an interstitial ad. The flow matches the team list: onCreate
 * reads the extras, starts the ads in loadAdNew and then calls sendRequest. The response is parsed
 * into TeamSquad, and setTeamSquad appends one row per player to squadListBody. The rows reuse the
 * team row layout with the arrow hidden and no click action. Both ads come from the cached menu
 * config: Facebook first, with Google used for the banner or the interstitial only when the
 * Facebook ad reports an error.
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
import com.miladex.cricketkhela.model.crickbuzz.team.TeamSquad;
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

public class ActivityTeamSquad extends AppCompatActivity {
    /**
     * Rows are only ever appended here, by setTeamSquad.
     */
    public LinearLayout squadListBody;
    private Context context;
    /**
     * When this screen is opened from the team list, url is the full squad endpoint, already
     * ending in the team id.
     */
    private String title, url;
    private FrameLayout adView;

    private AdRequest adRequest;
    private NavMenuApi navMenuApi;
    private com.google.android.gms.ads.AdView gBannerAd;

    // google interstitial
    private com.google.android.gms.ads.InterstitialAd gInterAd;

    private com.facebook.ads.AdView fbBannerAd;
    /**
     * Created in loadAdNew only when the config parsed, which is why onDestroy checks it for null.
     */
    private com.facebook.ads.InterstitialAd fbInterAd;
    private ProgressDialog progressDialog;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_squad);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // Nulls become empty strings, so setTitle and the error toast never see null.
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


        squadListBody = (LinearLayout) findViewById(R.id.squadListBody);

        // Both the banner and the interstitial start loading before the data request, so the
        // interstitial can appear while the list is still loading.
        loadAdNew();
        sendRequest();
    }

    /**
     * Same loading flow as the team list: a blocking dialog that both listeners dismiss, and
     * onDestroy when the screen goes first.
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
                    // Malformed JSON throws into the catch, while an empty body gives null and
                    // leads to the "Data Null!" toast.
                    TeamSquad teamSquad = gson.fromJson(response, TeamSquad.class);
                    if (teamSquad != null) {
                        setTeamSquad(teamSquad);
                    } else {
                        Toast.makeText(getApplicationContext(), "Data Null!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Gson Format Error!", Toast.LENGTH_LONG).show();
                } finally {
                    // Runs after both success and a parse failure, so the dialog always closes on
                    // this path.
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

                // Unlike the team list, this toast appends the requested url to the message.
                Toast.makeText(getApplicationContext(), "Data loading From Server error! " + url, Toast.LENGTH_LONG).show();
            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        customStringRequest.setTag(this);
        requestQueue.add(customStringRequest);
        progressDialog.show();
    }

    private View getBodyView(int id) {
        LayoutInflater factory = LayoutInflater.from(getApplicationContext());
        return factory.inflate(id, null, false);
    }

    /**
     * Adds one row per player, in list order; an empty list leaves the body unchanged.
     */
    private void setTeamSquad(TeamSquad teamSquad) {
        List<TeamSquad.SquadsBean> teamPlayers = teamSquad.getSquads();
        for (TeamSquad.SquadsBean teamPlayer : teamPlayers) {
            // Player rows reuse the team row layout, so the view ids below belong to that layout.
            View view = getBodyView(R.layout.item_team_list);
            squadListBody.addView(setTeamPlayerData(view, teamPlayer));
        }
    }

    private View setTeamPlayerData(View view, final TeamSquad.SquadsBean teamPlayer) {
        ImageView goButton = (ImageView) view.findViewById(R.id.goButton);
        // The arrow is hidden and no click listener is set, so player rows are display only.
        goButton.setVisibility(View.GONE);
        ImageView ivCountryFlag = (ImageView) view.findViewById(R.id.ivCountryFlag);
        TextView labelCountryName = (TextView) view.findViewById(R.id.labelCountryName);
        final String playerId = teamPlayer.getId();
        // The face image url is built from the player id, and Picasso loads it into the view the
        // layout names for the flag.
        String playerImage = "http://i.cricketcb.com/stats/img/faceImages/" + playerId + ".jpg";
        // Only the value of getF_name is shown as the row label.
        labelCountryName.setText(teamPlayer.getF_name());

        Picasso.with(context)
                .load(playerImage)
                .into(ivCountryFlag);

        return view;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, and it acts as back; false hands other items to the
        // framework.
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
        // Each ad object exists only if its load path ran, so each one is checked for null before
        // it is destroyed.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (fbInterAd != null) {
            fbInterAd.destroy();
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
     * Same banner chain as the team list, plus a Facebook interstitial that shows itself as soon
     * as it loads and falls back to loadGoogleFull on error. A missing config or any exception
     * leaves the screen without ads.
     */
    private void loadAdNew() {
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

                // Uses the interstitial id from the same config; it loads right away at screen
                // open, in parallel with the banner.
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
                        Log.e(getString(R.string.app_name), "failed to load fb interstitial\n error message" + adError.getErrorMessage());
                        // navMenuApi is non-null here, because this listener exists only after the
                        // config parsed.
                        loadGoogleFull();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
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


        } catch (Exception e) {
            Log.e(getResources().getString(R.string.app_name), String.valueOf(e.getLocalizedMessage()));
        }
    }

    /**
     * Creates the Google interstitial, which shows itself from onAdLoaded. A load failure is only
     * logged, and nothing further is tried.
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
                Log.e(getResources().getString(R.string.app_name), "failed to load google interstitial\nerror code: " + i);
                super.onAdFailedToLoad(i);
            }
        });
        gInterAd.loadAd(adRequest);
    }

    /**
     * removeAllViews takes out the failed Facebook banner before the Google smart banner is added.
     * A Google failure is only logged.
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
