/*
 * When the balance arrives, writes "Balance: " plus the server's balance (empty if missing) into
 * the screen's label, then posts a DismissDialogRunnable with code 0 after 100 ms.
 */
package com.dranelio.topup.screens;

import android.os.Handler;

import com.android.volley.Response;

import org.json.JSONObject;

public final class BankTransfer$4 implements Response.Listener<JSONObject> {
    public final BankTransfer activity;

    public BankTransfer$4(BankTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.balance.setText("Balance: " + response.optString("balance"));
        new Handler().postDelayed(new DismissDialogRunnable(0, this), 100);
    }
}
