/*
 * Lists the players of both teams in a match, built from a scorecard JSON that Volley fetches and
 * Gson parses into ScoreboardApi. The match path comes from the fragment arguments in
 * onCreateView. A fetch starts when loadPlayerList is called or when the user swipes to refresh.
 * On success each team becomes a list that starts with the team's full name followed by its squad
 * players, and both lists go to the adapter. A flag records success so that loadPlayerList does
 * not fetch again.
 */
package com.miladex.cricketkhela.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.adapter.AdapterPlayingXl;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.ScoreboardApi;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentPlayingXl extends Fragment {
    /**
     * Set from the arguments in onCreateView; while it is null or empty, fetchDataFromServer sends
     * nothing.
     */
    private String  datapath = null;

    private RecyclerView    listPlayer;

    private SwipeRefreshLayout  refreshView;

    /**
     * Turns true only after a response parses into a non-null scoreboard. Errors and parse
     * failures leave it false, so a later loadPlayerList retries.
     */
    private boolean playerListLoaded = false;

    AdapterPlayingXl    adapterPlayingXl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Made in onAttach, so it exists before any view and survives view re-creation while the
        // fragment stays attached.
        adapterPlayingXl = new AdapterPlayingXl(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View    root = inflater.inflate(R.layout.fragment_playing_xl, container, false);

        // getArguments() must be non-null, or this line throws; a missing key leaves datapath
        // null.
        datapath = getArguments().getString("MATCH_DATAPATH_TAG");

        refreshView = (SwipeRefreshLayout) root.findViewById(R.id.refreshView);
        // The spinner shows from the start, before any request is sent, and goes off only in a
        // response or error callback.
        refreshView.setRefreshing(true);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchDataFromServer();
            }
        });

        listPlayer = (RecyclerView) root.findViewById(R.id.listPlayer);

        RecyclerView.LayoutManager  layoutManager = new LinearLayoutManager(getContext());
        listPlayer.setLayoutManager(layoutManager);
        listPlayer.setAdapter(adapterPlayingXl);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the answer still on its way, whose callbacks need the fragment attached.
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
    }

    private void fetchDataFromServer() {
        // The path is joined straight before scorecard.json with no separator added, so datapath
        // must carry its own trailing one.
        if(datapath != null && datapath.equalsIgnoreCase("") == false) {
            CustomStringRequest customStringRequest = new CustomStringRequest(com.android.volley.Request.Method.GET, "http://sng.mapps.cricbuzz.com/cbzandroid/3.0/match/" + datapath + "scorecard.json", new HashMap<String, String>(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d(getResources().getString(R.string.app_name), "http://sng.mapps.cricbuzz.com/cbzandroid/3.0/match/" + datapath + "scorecard.json");
                    Log.d(getResources().getString(R.string.app_name), response);

                    Gson    gson = new GsonBuilder().create();

                    try {
                        ScoreboardApi scoreboardApi = gson.fromJson(response, ScoreboardApi.class);

                        if(scoreboardApi != null) {
                            List<Object>    itemList1 = new ArrayList<>();
                            List<Object>    itemList2 = new ArrayList<>();

                            // Both teams are matched against the same full player list.
                            addPlayerList(itemList1, scoreboardApi.getTeam1(), scoreboardApi.getPlayers());

                            addPlayerList(itemList2, scoreboardApi.getTeam2(), scoreboardApi.getPlayers());

                            adapterPlayingXl.setItemList(itemList1, itemList2);

                            playerListLoaded = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block stops the spinner even when parsing throws.
                        refreshView.setRefreshing(false);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(getResources().getString(R.string.app_name), error.toString());

                    refreshView.setRefreshing(false);
                }
            });

            RequestQueue    requestQueue = MyApplication.getInstance().getRequestQueue();
            customStringRequest.setTag(this);

            // Volley waits 3000 ms and retries once. With multiplier 1.0 the retry timeout grows
            // to 3000 + 3000 × 1.0 = 6000 ms, so a dead server is reported after about 9 seconds.
            RetryPolicy retryPolicy = new DefaultRetryPolicy(3000, 1, 1.0f);
            customStringRequest.setRetryPolicy(retryPolicy);

            requestQueue.add(customStringRequest);
        }
    }

    /**
     * Puts the team's full name first, then the matching players for each squad id in squad order,
     * comparing ids case-insensitively. Example: squad ["7","3"] against players with ids 3 and 7
     * gives [name, player 7, player 3]. An id with no matching player adds nothing, and two
     * players sharing an id are both added. A null team or squad throws, and the caller's catch
     * absorbs it.
     */
    private void addPlayerList(List<Object> itemList, ScoreboardApi.Team team, List<ScoreboardApi.Player> playerList) {
        itemList.add(team.getFName());

        List<String>    squadList = team.getSquad();
        for(String id: squadList) {
            for(ScoreboardApi.Player player: playerList) {
                if(id.equalsIgnoreCase(player.getId()) == true) {
                    itemList.add(player);
                }
            }
        }
    }

    /**
     * Fetches only while no load has succeeded. Repeated calls before the first answer each send
     * their own request, and calls before onCreateView send nothing because datapath is still
     * null.
     */
    public void loadPlayerList() {
        if(playerListLoaded == false) {
            fetchDataFromServer();
        }
    }
}
