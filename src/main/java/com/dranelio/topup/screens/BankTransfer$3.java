/*
 * Subclasses AuthRequest for a BankTransfer without adding anything; BankTransfer uses it to fetch
 * the balance with the stored bearer token.
 */
package com.dranelio.topup.screens;

import com.android.volley.Response;
import com.dranelio.topup.extras.AuthRequest;

import org.json.JSONObject;

public final class BankTransfer$3 extends AuthRequest {
    public BankTransfer$3(BankTransfer activity, String url, JSONObject body,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(activity, url, body, listener, errorListener);
    }
}
