/*
 * Acts as both listener and error listener for the balance load. A reply writes "Balance: " plus
 * the server's balance into the label, and an error toasts the Volley message. In both cases a
 * DismissDialogRunnable with code 6 is posted after 100 ms.
 */
package com.dranelio.topup.screens;

import android.os.Handler;

import com.android.volley.*;
import com.dranelio.topup.extras.Helper;

import org.json.JSONObject;

public final class RemittanceActivity$4 implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final RemittanceActivity activity;

    public RemittanceActivity$4(RemittanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.balance.setText("Balance: " + response.optString("balance"));
        new Handler().postDelayed(new DismissDialogRunnable(6, this), 100);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Helper.toastError(activity, error);
        new Handler().postDelayed(new DismissDialogRunnable(6, this), 100);
    }
}
