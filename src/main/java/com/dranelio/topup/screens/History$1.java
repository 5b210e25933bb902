/*
 * Fills the history list with one row per entry of the reply's data array, showing type, to and
 * amount joined by " · ", then posts a DismissDialogRunnable with code 3 after 100 ms.
 */
package com.dranelio.topup.screens;

import android.os.Handler;

import com.android.volley.Response;
import com.dranelio.topup.extras.Helper;

import org.json.JSONObject;

public final class History$1 implements Response.Listener<JSONObject> {
    public final History activity;

    public History$1(History activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Helper.showList(activity.list, response, "type", "to", "amount");
        new Handler().postDelayed(new DismissDialogRunnable(3, this), 100);
    }
}
