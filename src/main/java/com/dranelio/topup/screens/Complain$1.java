/*
 * When the support reply arrives, gives each of the four social buttons a SocialMediaClickListener
 * holding the matching handle from the reply and the button's index, then posts a
 * DismissDialogRunnable with code 1 after 100 ms.
 */
package com.dranelio.topup.screens;

import android.os.Handler;

import com.android.volley.Response;
import com.dranelio.topup.extras.Helper;

import org.json.JSONObject;

public final class Complain$1 implements Response.Listener<JSONObject> {
    public final Complain activity;

    public Complain$1(Complain activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Handles are listed in SOCIAL_BUTTONS order, so index i pairs a button with its key; a
        // missing key yields "".
        String[] handles = {"messenger", "telegram", "whatsapp", "youtube"};
        for (int i = 0; i < Helper.SOCIAL_BUTTONS.length; i++) {
            activity.findViewById(Helper.SOCIAL_BUTTONS[i]).setOnClickListener(new SocialMediaClickListener(this, response.optString(handles[i]), i));
        }
        new Handler().postDelayed(new DismissDialogRunnable(1, this), 100);
    }
}
