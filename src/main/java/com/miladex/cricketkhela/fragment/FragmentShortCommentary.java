/*
 * Creates one CommentaryAdapter on attach, binds it to the list in onCreateView and fills it from
 * the commentary JSON of the match id in its arguments. No fetch starts when the view is created.
 * Once a load succeeds, the flag makes later loadCommentary calls do nothing, while a pull to
 * refresh always fetches again. Requests are tagged with the fragment so onDetach can cancel them.
 */
package com.miladex.cricketkhela.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.adapter.CommentaryAdapter;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.CommentaryApi;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

/**
 * Shows the commentary lines of the MATCH_ID_TAG match; it loads lazily through loadCommentary or
 * on swipe-to-refresh.
 */
public class FragmentShortCommentary extends Fragment {
    /**
     * Null until onCreateView, so a loadCommentary call before that fetches nothing and leaves the
     * flag false.
     */
    private String matchId = null;

    private SwipeRefreshLayout refreshView;

    /**
     * Set only after a successful parse, so failures let loadCommentary try again.
     */
    private boolean commentaryLoaded = false;

    /**
     * Created in onAttach, which runs before onCreateView, so it is non-null when the list binds
     * it.
     */
    private CommentaryAdapter commentaryAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        commentaryAdapter = new CommentaryAdapter(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_short_commentary, container, false);

        // Like the scorecard, this needs an arguments bundle, or getArguments() is null and this
        // throws.
        matchId = getArguments().getString("MATCH_ID_TAG");

        refreshView = (SwipeRefreshLayout) root.findViewById(R.id.refreshView);
        // The spinner stays on until some fetch completes, whether it succeeds or fails.
        refreshView.setRefreshing(true);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchDataFromServer();
            }
        });

        ListView listCommentary = (ListView) root.findViewById(R.id.listCommentary);
        listCommentary.setAdapter(commentaryAdapter);

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the answer still on its way, whose callbacks need the fragment attached.
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
    }

    private void fetchDataFromServer() {
        if (matchId != null && matchId.equalsIgnoreCase("") == false) {
            // final so the listener can log it; an id of "123" gives
            // ".../match/123/commentary.json".
            final String url = "http://sng.mapps.cricbuzz.com/cbzandroid/3.0/match/" + matchId + "/commentary.json";
            CustomStringRequest customStringRequest = new CustomStringRequest(com.android.volley.Request.Method.GET, url, new HashMap<String, String>(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d(getResources().getString(R.string.app_name), url);

                    Gson gson = new GsonBuilder().create();

                    try {
                        CommentaryApi commentaryApi = gson.fromJson(response, CommentaryApi.class);

                        // When there are no commentary lines, the adapter keeps the lines it
                        // already had.
                        if (commentaryApi != null && commentaryApi.getCommlines() != null) {
                            // The whole list is replaced on each load, not merged.
                            commentaryAdapter.setBallEntityList(commentaryApi.getCommlines());

                            commentaryLoaded = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block stops the spinner whether parsing succeeded or threw.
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

            RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
            customStringRequest.setTag(this);
            // Same timing as the scorecard: a 3000 ms attempt, then one retry at 6000 ms.
            customStringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1.0f));
            requestQueue.add(customStringRequest);
        }
    }

    /**
     * Fetches only if nothing has loaded successfully yet.
     */
    public void loadCommentary() {
        // A fetch that fails leaves this false, so the next call tries again.
        if (commentaryLoaded == false) {
            fetchDataFromServer();
        }
    }
}
