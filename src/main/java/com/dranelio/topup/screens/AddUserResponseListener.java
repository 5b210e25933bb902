/*
 * Handles the reply to the add-user request. A true "status" toasts the server's "message" and
 * posts an AddUserDismissRunnable with code 0. A false status toasts "errors", and a network error
 * toasts the Volley message; both post one with code 1.
 */
package com.dranelio.topup.screens;

import android.os.Handler;
import android.widget.Toast;

import com.android.volley.*;
import com.dranelio.topup.extras.Helper;

import org.json.JSONObject;

public final class AddUserResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final AddUser activity;

    public AddUserResponseListener(AddUser activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optBoolean gives false when "status" is missing or not a boolean, which takes the
        // failure path.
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
        Helper.toastError(activity, error);
        new Handler().post(new AddUserDismissRunnable(activity, 1));
    }
}
