package com.miladex.cricketkhela.volley;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * String request that sends the given params as the form body of a POST.
 */
public class CustomStringRequest extends StringRequest {
    private Map<String, String> params;

    public CustomStringRequest(int method, String url, Map<String, String> params,
                               Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
