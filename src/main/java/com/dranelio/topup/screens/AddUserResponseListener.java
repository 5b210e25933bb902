package com.dranelio.topup.screens;

import android.os.Handler;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class AddUserResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final AddUser activity;

    public AddUserResponseListener(AddUser activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.optBoolean("status")) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
            new Handler().post(new AddUserDismissRunnable(activity, 0));
        } else {
            Toast.makeText(activity, response.optString("errors"), Toast.LENGTH_SHORT).show();
            new Handler().post(new AddUserDismissRunnable(activity, 1));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        new Handler().post(new AddUserDismissRunnable(activity, 1));
    }
}
