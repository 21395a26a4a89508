/*
 * Shows a paged news list fetched by POST from the URL in the fragment's arguments. It loads the
 * next page as the list scrolls and keeps the first page in SharedPreferences for when a fetch
 * fails. onAttach builds the adapter and its click handler, onViewCreated wires the list and asks
 * for page 0, and the scroll listener asks for later pages. sendRequest posts the page index,
 * replaces or extends the adapter's list with the answer and advances currentIndex; when the first
 * page fails, both callbacks fall back to the cached text. Each request shows a blocking progress
 * dialog, which its callbacks or onDetach close.
 */
package com.miladex.cricketkhela.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.ActivitySportsNews;
import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.adapter.RecyclerViewScrollListener;
import com.miladex.cricketkhela.adapter.SportsNewsAdapter;
import com.miladex.cricketkhela.dataapi.SportsNewsApi;
import com.miladex.cricketkhela.model.SportsNews;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class FragmentSportsNews extends Fragment {

    private RecyclerView listSportsNews;

    /**
     * The SharedPreferences file and key under which the raw JSON of the first page is cached.
     */
    private static final String PREF_NAME = "BCV2_APP";
    private static final String KEY = "NEWS";

    private SportsNewsAdapter sportsNewsAdapter;
    /**
     * Index of the next page to ask for. It is reset to 0 in onViewCreated and set to index + 1
     * after a page parses. Example: page 0 succeeds, so it becomes 1 and the next load-more posts
     * index=1. If page 1 then fails, it stays 1 and the following load-more asks for page 1 again.
     */
    private int currentIndex;
    /**
     * Set false when the view is made and true once a fetched or cached page has filled the list.
     */
    private boolean loaded = false;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Built on attach rather than with the view, so the adapter already exists when
        // onViewCreated hands it to the list.
        sportsNewsAdapter = new SportsNewsAdapter(getContext(), R.layout.sports_news_item);

        sportsNewsAdapter.setOnItemClickListener(new SportsNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SportsNews sportsNews, int pos) {

                Log.d("Live", "item clicked");

                // Items whose type is "ad", in any letter case, open their dev URL in whatever app
                // handles ACTION_VIEW. Every other item opens ActivitySportsNews with the item
                // under NEWS_TAG.
                if(sportsNews.getType().equalsIgnoreCase("ad")) {
                    Uri uri = Uri.parse(sportsNews.getDevUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(),ActivitySportsNews.class);
                    intent.putExtra("NEWS_TAG",sportsNews);
                    startActivity(intent);
                }

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared so that a recreated view counts as unloaded until a page fills it again.
        loaded = false;
        return inflater.inflate(R.layout.fragment_sports_news, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("CRICKETLIVE", "sports news view created");
        // Each new view starts paging over from page 0, whose answer replaces the adapter's list
        // instead of adding to it.
        this.currentIndex = 0;

        this.listSportsNews = (RecyclerView) view.findViewById(R.id.listSportsNews);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.listSportsNews.setLayoutManager(layoutManager);
        this.listSportsNews.setHasFixedSize(true);
        this.listSportsNews.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onLoadMore() {
                sportsNewsAdapter.showLoading(true);
                // currentIndex is the page after the last one loaded.
                sendRequest(currentIndex);
            }
        });
        this.listSportsNews.setAdapter(sportsNewsAdapter);

        // Shows the adapter's loading row and asks for the first page; the response or error
        // callback hides the row again.
        sportsNewsAdapter.showLoading(true);
        sendRequest(currentIndex);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes the dialog and drops the answer still on its way, whose callbacks need the
        // fragment attached.
        if(progressDialog != null) progressDialog.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
    }

    private void sendRequest(int index){

        // A new dialog is made for each request and stored in this field, which the callbacks and
        // onDetach read to dismiss it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        Map<String, String> params = new HashMap<>();
        // The page index travels as a POST parameter named index, so the third page is sent as
        // index=2.
        params.put("index", String.valueOf(index));
        Bundle bundle = getArguments();
        // A missing "url" argument becomes an empty string rather than null.
        String s = bundle.getString("url") == null ? "" : bundle.getString("url") ;
        CustomStringRequest customStringRequest = new CustomStringRequest(
                Request.Method.POST, s, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(getResources().getString(R.string.app_name), "news: "+response);
                Gson gson = new GsonBuilder()
                        .create();
                try {
                    SportsNewsApi sportsNewsApi = gson.fromJson(response, SportsNewsApi.class);
                    sportsNewsAdapter.showLoading(false);
                    // The first page replaces the list, each later page is appended to it.
                    if(index == 0) sportsNewsAdapter.setItemList(sportsNewsApi.getContents());
                    else sportsNewsAdapter.addItemList(sportsNewsApi.getContents());
                    Log.d("paisi", "paisi"+sportsNewsApi.getContents().size());
                    // The raw body is cached only while currentIndex is still 0, that is, only for
                    // the first page, before the next line advances it.
                    if(currentIndex == 0) saveToSharedPref(response);
                    currentIndex = index + 1;

                    loaded = true;

                } catch (Exception e){
                    e.printStackTrace();
                    Log.d("paisi", String.valueOf(e.getLocalizedMessage()));

                    // Fall back to the cached first page
                    if(currentIndex == 0){
                        // Reached only when the first page failed to parse. If nothing has been
                        // cached yet this gives null, and the list stays as it was.
                        String data = loadFromSharedPref();
                        if(data != null){
                            // The cached text was saved only after it had parsed once, so the same
                            // parse is expected to succeed here.
                            SportsNewsApi sportsNewsApi = gson.fromJson(data, SportsNewsApi.class);
                            sportsNewsAdapter.showLoading(false);
                            sportsNewsAdapter.setItemList(sportsNewsApi.getContents());

                            loaded = true;
                        }
                    }


                } finally {
                    // Runs after both success and failure and closes the dialog this request
                    // showed.
                    if(progressDialog.isShowing()) progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(getResources().getString(R.string.app_name), "news: "+error.toString());
                // A network error uses the same cache fallback, but only for the first page; a
                // failed later page just hides the loading row below.
                if(currentIndex == 0) {
                    String data = loadFromSharedPref();
                    if(data != null){
                        Gson gson = new GsonBuilder()
                                .create();
                        SportsNewsApi sportsNewsApi = gson.fromJson(data, SportsNewsApi.class);
                        sportsNewsAdapter.showLoading(false);
                        sportsNewsAdapter.setItemList(sportsNewsApi.getContents());

                        loaded = true;
                    }
                }

                // Runs even after a cache fallback, so the loading row never stays visible after
                // an error.
                sportsNewsAdapter.showLoading(false);
                if(progressDialog.isShowing()) progressDialog.dismiss();

            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        customStringRequest.setTag(this);
        requestQueue.add(customStringRequest);
        // The dialog is shown after queuing. Volley delivers its callbacks on the main thread,
        // which this method also runs on, so no callback can dismiss the dialog before it is
        // shown.
        progressDialog.show();
    }

    private void saveToSharedPref(String data) {
        SharedPreferences preferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(KEY, data);
        // commit writes to disk synchronously, so the cache is stored before the response callback
        // returns.
        editor.commit();
    }

    private String loadFromSharedPref() {
        SharedPreferences preferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // Returns null when no first page has been cached yet, and both fallbacks check for that.
        return preferences.getString(KEY, null);
    }
}
