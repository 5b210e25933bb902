/*
 * Sends a Volley JSON request carrying an Authorization bearer header built from the token in the
 * stored user preferences.
 */
package com.dranelio.topup.extras;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class AuthRequest extends JsonObjectRequest {
    public final UserPrefs userPrefs;

    public AuthRequest(Context context, String url, JSONObject body,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
        userPrefs = new UserPrefs(context);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The token is read from UserPrefs on every call rather than at construction, so a token
        // saved after the request was built is still sent.
        return Map.of("Authorization", "Bearer " + userPrefs.getToken());
    }
}
