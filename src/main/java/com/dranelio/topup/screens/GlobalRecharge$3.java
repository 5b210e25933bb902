/*
 * Subclasses AuthRequest for a GlobalRecharge without adding anything; GlobalRecharge uses it to
 * fetch the balance with the stored bearer token.
 */
package com.dranelio.topup.screens;

import com.android.volley.Response;
import com.dranelio.topup.extras.AuthRequest;

import org.json.JSONObject;

public final class GlobalRecharge$3 extends AuthRequest {
    public GlobalRecharge$3(GlobalRecharge activity, String url, JSONObject body,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(activity, url, body, listener, errorListener);
    }
}
