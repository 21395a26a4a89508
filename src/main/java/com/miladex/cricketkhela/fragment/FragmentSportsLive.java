/*
 * Shows the current matches from a JSON list fetched at the URL passed in the fragment's
 * arguments, and opens a match's details when a row is tapped. onCreateView builds the swipe
 * container, the list and its adapter and starts the spinner; onViewCreated then makes the first
 * fetch, and each pull-to-refresh repeats it. Each fetch is a GET tagged with the fragment on the
 * shared Volley queue, and its callbacks fill the adapter and stop the spinner. onDetach cancels
 * requests by that tag. Tapping a row sends the match's datapath and id to ActivityMatchDetails.
 */
package com.miladex.cricketkhela.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.ActivityMatchDetails;
import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.adapter.LiveMatchAdapter;
import com.miladex.cricketkhela.adapter.v15.OnRecycleItemClickListener;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.CurrentMatch;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSportsLive extends Fragment {

    /**
     * These views and the adapter are bound in onCreateView and are null before it. The fetch
     * callbacks rely on the first fetch starting in onViewCreated, after they are set.
     */
    private RecyclerView listCurrentMatches;
    private LiveMatchAdapter liveMatchAdapter;
    private SwipeRefreshLayout swipeContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sports_live, container, false);

        this.swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        // The spinner shows from the start because onViewCreated fetches as soon as this method
        // returns; both the response and the error callback turn it off.
        this.swipeContainer.setRefreshing(true);
        this.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reuses the same fetch on the app's one request queue.
                fetchDataFromServer();
            }
        });

        this.listCurrentMatches = (RecyclerView) view.findViewById(R.id.listCurrentMatches);
        // A new adapter is made for each view, so a recreated view starts empty until its own
        // fetch answers.
        this.liveMatchAdapter = new LiveMatchAdapter(getContext());
        this.liveMatchAdapter.setItemClickListener(itemClickListener);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.listCurrentMatches.setLayoutManager(layoutManager);
        this.listCurrentMatches.setAdapter(liveMatchAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fetchDataFromServer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the answer still on its way, whose callbacks need the fragment attached.
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
    }

    /**
     * Puts the tapped match's datapath and id in the intent under MATCH_DATAPATH_TAG and
     * MATCH_ID_TAG, so the details screen has to read them with the same keys.
     */
    private OnRecycleItemClickListener<CurrentMatch> itemClickListener = new OnRecycleItemClickListener<CurrentMatch>() {
        @Override
        public void onItemClicked(View itemView, CurrentMatch item) {
            Log.d("CRICKET", item.getDatapath()+", "+item.getMatchId());
            Intent intent = new Intent(getContext(),ActivityMatchDetails.class);
            intent.putExtra("MATCH_DATAPATH_TAG",item.getDatapath());
            intent.putExtra("MATCH_ID_TAG",item.getMatchId());
            startActivity(intent);
        }
    };

    private void fetchDataFromServer(){

        // The fragment needs an arguments Bundle holding "url". getArguments() returns null for a
        // fragment created without one, and this call then throws.
        String API_URL = getArguments().getString("url");
        Map<String, String> params = new HashMap<>();
        CustomStringRequest customStringRequest = new CustomStringRequest(
                Request.Method.GET, API_URL, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // getResources() needs the fragment attached; onDetach cancels the request, so no
                // response arrives after it.
                Log.d(getResources().getString(R.string.app_name), response);
                Gson gson = new GsonBuilder()
                        .create();

                try {
                    // The anonymous TypeToken subclass keeps the full List<CurrentMatch> type, so
                    // Gson builds CurrentMatch items rather than plain maps. A body of "null" or
                    // an empty body yields null, which the check below skips. Malformed JSON
                    // throws into the catch.
                    List<CurrentMatch> matchList = gson.fromJson(response,
                            new TypeToken<List<CurrentMatch>>() {
                            }.getType());

                    if(matchList!=null){
                        liveMatchAdapter.setItemList(matchList);
                    }

                } catch (Exception e){
                    e.printStackTrace();
                } finally {
                    // Runs after success, a null list and a parse failure alike, so the spinner
                    // never stays on after a response.
                    swipeContainer.setRefreshing(false);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(getResources().getString(R.string.app_name), error.toString());
                swipeContainer.setRefreshing(false);
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        // The tag is the fragment itself, the same object onDetach passes to cancelAll.
        customStringRequest.setTag(this);
        // This is Volley's DefaultRetryPolicy with a 3000 ms timeout, one retry and a backoff
        // multiplier of 1.0. The retry therefore waits 3000 + 3000 × 1.0 = 6000 ms, and the
        // request gives up after two tries.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(3000, 1, 1.0f);
        customStringRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(customStringRequest);
    }



}
