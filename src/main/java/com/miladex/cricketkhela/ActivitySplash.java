/*
 * Launcher: fetches the JSON menu from the app's backend, caches it with Paper under
 * "TAG_NAV_MENU" (every screen reads its ad ids from there) and opens ActivityMain with it. When
 * the request fails, the menu cached before is used; with none, a toast tells of the error.
 */
package com.miladex.cricketkhela;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.volley.CustomStringRequest;

import java.util.HashMap;

import io.paperdb.Paper;

public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadNavMenu();
    }

    private void loadNavMenu() {
        CustomStringRequest customStringRequest = new CustomStringRequest(Request.Method.GET,
                getString(R.string.nav_menu_url), new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Paper.book().write("TAG_NAV_MENU", response);
                openMain(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(getString(R.string.app_name), "nav menu: " + error.toString());
                String cachedMenu = Paper.book().read("TAG_NAV_MENU");
                if (cachedMenu != null) {
                    openMain(cachedMenu);
                } else {
                    Toast.makeText(getApplicationContext(), "Data loading From Server error!", Toast.LENGTH_LONG).show();
                }
            }
        });
        MyApplication.getInstance().getRequestQueue().add(customStringRequest);
    }

    private void openMain(String menu) {
        Intent intent = new Intent(this, ActivityMain.class);
        intent.putExtra(ActivityMain.DYNAMIC_MENU_TAG, menu);
        startActivity(intent);
        finish();
    }
}
