/*
 * Lists a team's players and, when one is tapped, asks a web service to convert the player's
 * person id, then opens a ranking details screen for that player. The list comes from outside
 * through setListTeamPlayers, which feeds the adapter built in onCreateView. A tap runs
 * sendRequest, which posts the id on the shared Volley queue under the fragment's tag and shows a
 * blocking dialog. The callbacks close the dialog and then either start ActivityRankingDetails
 * with the first converted entry or show a toast. onDetach closes the dialog and cancels the
 * requests that carry that tag.
 */
package com.miladex.cricketkhela.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.ActivityRankingDetails;
import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.adapter.PlayerAdapter;
import com.miladex.cricketkhela.adapter.v15.OnRecycleItemClickListener;
import com.miladex.cricketkhela.dataapi.apisea.PlayerIdConverterApi;
import com.miladex.cricketkhela.dataapi.model.PlayerContent;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentTeamPlayers extends Fragment {

    /**
     * Created in onCreateView, so it is null before the view exists.
     */
    private PlayerAdapter playerAdapter;
    private RecyclerView listTeamPlayers;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_team_players, container, false);

        this.listTeamPlayers = (RecyclerView) view.findViewById(R.id.listTeamPlayers);

        this.playerAdapter = new PlayerAdapter(getContext());
        this.playerAdapter.setItemClickListener(this.itemClickListener);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayout.VERTICAL,false);
        this.listTeamPlayers.setLayoutManager(layoutManager);
        this.listTeamPlayers.setHasFixedSize(true);
        this.listTeamPlayers.setAdapter(playerAdapter);

        return  view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes the dialog and drops the answer still on its way, whose callbacks need the
        // fragment attached.
        if(progressDialog != null) progressDialog.dismiss();
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
    }

    /**
     * Must be called after onCreateView has made the adapter; before that the field is null and
     * this call throws.
     */
    public void setListTeamPlayers(List<PlayerContent> listTeamPlayers) {

        this.playerAdapter.setPlayerList(listTeamPlayers);
    }

    private OnRecycleItemClickListener<PlayerContent> itemClickListener
            = new OnRecycleItemClickListener<PlayerContent>() {
        @Override
        public void onItemClicked(View itemView, PlayerContent item) {
            // Each tap starts its own request and dialog. The dialog covers the screen and cannot
            // be cancelled, so further taps wait until a callback closes it.
            sendRequest(item);
        }
    };

    // Converts the player's Yahoo id into a CricAPI id, then opens the player's details
    private void sendRequest(PlayerContent playerItem) {
        String url = "http://cricketdata.example/Cricket/apis/v1/YahooToCricAPI.php";
        Map<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");

        Log.d(getResources().getString(R.string.app_name), playerItem.getPersonid());
        // The player's person id is sent as the yahoo parameter, and that is the value the service
        // converts.
        params.put("yahoo", playerItem.getPersonid());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        CustomStringRequest customStringRequest = new CustomStringRequest(
                Request.Method.POST, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(getResources().getString(R.string.app_name), "id converter: "+response);
                Gson gson = new GsonBuilder()
                        .create();
                try {
                    PlayerIdConverterApi playerIdConverterApi = gson.fromJson(response, PlayerIdConverterApi.class);
                    // An empty content list means the id had no match and shows a toast. A null
                    // content list throws here and ends in the parse-error toast instead.
                    if(playerIdConverterApi.getContent().size() == 0){
                        Toast.makeText(getContext(),"No data available!",Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(getContext(),ActivityRankingDetails.class);
                        // Only the first converted entry is used. Its id and name go out under
                        // KEY_PERSION_ID and KEY_PLAYER_NAME, so ActivityRankingDetails has to
                        // read those keys.
                        intent.putExtra("KEY_PERSION_ID",playerIdConverterApi.getContent().get(0).getCricapiID());
                        intent.putExtra("KEY_PLAYER_NAME",playerIdConverterApi.getContent().get(0).getPlayerName());
                        startActivity(intent);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getContext(),"Data parsing error!",Toast.LENGTH_LONG).show();
                } finally {
                    // Closes the dialog on every path of a response, including a parse failure.
                    if(progressDialog.isShowing()) progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request closes the dialog first and then tells the user the connection
                // failed.
                if(progressDialog.isShowing()) progressDialog.dismiss();
                Toast.makeText(getContext(),"internet connection error!",Toast.LENGTH_LONG).show();
                Log.d(getResources().getString(R.string.app_name), "news: "+error.toString());
            }
        });
        // Each tap goes on the app's one request queue; the dialog is shown after queuing and
        // dismissed by whichever callback runs.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        customStringRequest.setTag(this);
        requestQueue.add(customStringRequest);
        progressDialog.show();

    }

}
