package com.dranelio.topup.extras;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** A JSON request to the backend with the signed-in user's token: a GET without a body, else a POST. */
public class AuthRequest extends JsonObjectRequest {
    public final UserPrefs userPrefs;

    public AuthRequest(Context context, String url, JSONObject body,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
        userPrefs = new UserPrefs(context);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + userPrefs.getToken());
        return headers;
    }
}
