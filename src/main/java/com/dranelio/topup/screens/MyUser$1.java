/*
 * Fills the user list with one row per entry of the reply's data array, showing name and level
 * joined by " · ", then posts a DismissDialogRunnable with code 4 after 100 ms.
 */
package com.dranelio.topup.screens;

import android.os.Handler;

import com.android.volley.Response;
import com.dranelio.topup.extras.Helper;

import org.json.JSONObject;

public final class MyUser$1 implements Response.Listener<JSONObject> {
    public final MyUser activity;

    public MyUser$1(MyUser activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Helper.showList(activity.list, response, "name", "level");
        new Handler().postDelayed(new DismissDialogRunnable(4, this), 100);
    }
}
