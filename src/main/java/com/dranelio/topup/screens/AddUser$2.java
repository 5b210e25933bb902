/*
 * Subclasses AuthRequest for an AddUser activity without adding anything, so it sends the stored
 * bearer token with whatever url and body it is given.
 */
package com.dranelio.topup.screens;

import com.android.volley.Response;
import com.dranelio.topup.extras.AuthRequest;

import org.json.JSONObject;

public final class AddUser$2 extends AuthRequest {
    public AddUser$2(AddUser activity, String url, JSONObject body,
                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(activity, url, body, listener, errorListener);
    }
}
