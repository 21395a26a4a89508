/*
 * Reads the data path from its arguments, then fetches the scorecard whenever the view is created
 * or the user pulls to refresh. Each parse that yields innings clears the holder and rebuilds it.
 * For every innings, addInnings inflates a header and turns each batsman and bowler entry into a
 * Batting or Bowling model through a JsonObject. addRows then inflates their rows straight into
 * the holder. Requests are tagged with the fragment so onDetach can cancel them, and success,
 * failure and parse errors all stop the spinner.
 */
package com.miladex.cricketkhela.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.adapter.AdapterBattingInnings;
import com.miladex.cricketkhela.adapter.AdapterBowlingInnings;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.ScoreboardApi;
import com.miladex.cricketkhela.model.Batting;
import com.miladex.cricketkhela.model.Bowling;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows every innings of the scorecard feed that FragmentPlayingXl reads: a header with the total
 * and extras, then the batting and the bowling rows, each player named from the scorecard's
 * players by id. It loads when its view is created and on swipe-to-refresh.
 */
public class FragmentScoreBoard extends Fragment {
    /**
     * Null until onCreateView; a null or empty path makes fetchDataFromServer do nothing.
     */
    private String datapath = null;

    private SwipeRefreshLayout refreshView;

    /**
     * Emptied only when a parse yields innings, so a failed refresh leaves the previous scorecard
     * on screen.
     */
    private LinearLayout holderInnings;

    /**
     * One instance is shared by response parsing and the row conversions in addInnings.
     */
    private Gson gson = new GsonBuilder().create();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_score_board, container, false);

        // The fragment must be created with an arguments bundle, otherwise getArguments() returns
        // null and this call throws.
        datapath = getArguments().getString("MATCH_DATAPATH_TAG");

        refreshView = (SwipeRefreshLayout) root.findViewById(R.id.refreshView);
        // The spinner shows from the start because onViewCreated begins the first fetch right
        // away.
        refreshView.setRefreshing(true);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchDataFromServer();
            }
        });

        holderInnings = (LinearLayout) root.findViewById(R.id.holderInnings);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load starts here, after onCreateView has set refreshView and holderInnings,
        // which the callbacks use.
        fetchDataFromServer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the answer still on its way, whose callbacks need the fragment attached.
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
    }

    private void fetchDataFromServer() {
        if (datapath != null && datapath.equalsIgnoreCase("") == false) {
            // The path is joined directly to the file name, so it must end with its own separator:
            // "x/" gives ".../match/x/scorecard.json".
            String url = "http://sng.mapps.cricbuzz.com/cbzandroid/3.0/match/" + datapath + "scorecard.json";
            CustomStringRequest customStringRequest = new CustomStringRequest(com.android.volley.Request.Method.GET, url, new HashMap<String, String>(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        ScoreboardApi scoreboardApi = gson.fromJson(response, ScoreboardApi.class);

                        if (scoreboardApi != null && scoreboardApi.getInnings() != null) {
                            // Cleared before adding, so a refresh replaces the innings instead of
                            // appending copies.
                            holderInnings.removeAllViews();
                            ScoreboardApi.Innings innings = scoreboardApi.getInnings();
                            // Fixed order: first, second, third, fourth innings. Null slots are
                            // skipped, so a match with two innings shows two blocks.
                            ScoreboardApi.SingleInnings[] inningsList = {innings.getOne(), innings.getTwo(), innings.getThird(), innings.getFour()};
                            for (ScoreboardApi.SingleInnings singleInnings : inningsList) {
                                if (singleInnings != null) {
                                    addInnings(singleInnings, scoreboardApi.getPlayers());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block stops the spinner even when parsing or building the
                        // views throws.
                        refreshView.setRefreshing(false);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(getResources().getString(R.string.app_name), error.toString());

                    // After an error the spinner stops, and the old views remain.
                    refreshView.setRefreshing(false);
                }
            });

            RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
            // The tag lets onDetach's cancelAll find this request.
            customStringRequest.setTag(this);
            // The first attempt waits 3000 ms. The single retry waits 3000 + 3000 × 1.0 = 6000 ms,
            // so an error can take about 9 s to arrive.
            customStringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1.0f));
            requestQueue.add(customStringRequest);
        }
    }

    private void addInnings(ScoreboardApi.SingleInnings innings, List<ScoreboardApi.Player> players) {
        // The header reads like "Team - 150/4 (20 ov)". It is inflated unattached and added only
        // after its text is set.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_innings_header, holderInnings, false);
        ((TextView) header.findViewById(R.id.labelInnings)).setText(innings.getBattingteam() + " - "
                + innings.getRuns() + "/" + innings.getWickets() + " (" + innings.getOvers() + " ov)");
        ScoreboardApi.SingleInnings.ExtrasEntity extras = innings.getExtras();
        // Without extras, labelExtras keeps whatever text the layout gives it.
        if (extras != null) {
            ((TextView) header.findViewById(R.id.labelExtras)).setText("Extras " + extras.getTotal() + " (b " + extras.getByes()
                    + ", lb " + extras.getLegByes() + ", w " + extras.getWideBalls() + ", nb " + extras.getNoBalls() + ")");
        }
        holderInnings.addView(header);

        List<Batting> battingList = new ArrayList<>();
        // When the batsmen are missing the list stays empty, so only the header and bowling rows
        // appear.
        if (innings.getBatsmen() != null) {
            for (ScoreboardApi.SingleInnings.BatsmenEntity batsman : innings.getBatsmen()) {
                // The keys must match the names Gson maps to Batting's fields, or those values
                // stay unset.
                JsonObject json = new JsonObject();
                json.add("player", playerJson(batsman.getBatsmanId(), players));
                json.addProperty("status", batsman.getOutdescription());
                json.addProperty("runs", batsman.getRun());
                json.addProperty("balls", batsman.getBall());
                json.addProperty("fours", batsman.getFour());
                json.addProperty("sixes", batsman.getSix());
                json.addProperty("strikeRate", batsman.getSr());
                battingList.add(gson.fromJson(json, Batting.class));
            }
        }
        // The adapter serves only as a row factory for addRows and is never attached to a list
        // view.
        AdapterBattingInnings battingAdapter = new AdapterBattingInnings(getContext(), R.layout.item_batting_innings);
        battingAdapter.setBattingList(battingList);
        addRows(battingAdapter);

        List<Bowling> bowlingList = new ArrayList<>();
        if (innings.getBowlers() != null) {
            for (ScoreboardApi.SingleInnings.BowlersEntity bowler : innings.getBowlers()) {
                // Same conversion as for batsmen, with the keys that Bowling maps.
                JsonObject json = new JsonObject();
                json.add("player", playerJson(bowler.getBowlerId(), players));
                json.addProperty("overs", bowler.getOver());
                json.addProperty("maidens", bowler.getMaiden());
                json.addProperty("runs", bowler.getRun());
                json.addProperty("wickets", bowler.getWicket());
                bowlingList.add(gson.fromJson(json, Bowling.class));
            }
        }
        AdapterBowlingInnings bowlingAdapter = new AdapterBowlingInnings(getContext(), R.layout.item_bowling_innings);
        bowlingAdapter.setBowlingList(bowlingList);
        addRows(bowlingAdapter);
    }

    /**
     * The rows go straight into the scrolling holder, since a ListView inside a ScrollView would
     * show only its first row.
     */
    private void addRows(BaseAdapter adapter) {
        // A null convertView gives every row a fresh view; nothing is recycled.
        for (int i = 0; i < adapter.getCount(); i++) {
            holderInnings.addView(adapter.getView(i, null, holderInnings));
        }
    }

    /**
     * The player of a row, named by the scorecard player whose id matches, ignoring case.
     */
    private JsonObject playerJson(String id, List<ScoreboardApi.Player> players) {
        // The id is always set, but playerName only when a match is found. If several players
        // match, the last one wins.
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        if (players != null) {
            for (ScoreboardApi.Player player : players) {
                // Players without an id are skipped. A null row id matches nobody, so that row has
                // no name.
                if (player.getId() != null && player.getId().equalsIgnoreCase(id)) {
                    json.addProperty("playerName", player.getFName());
                }
            }
        }
        return json;
    }
}
