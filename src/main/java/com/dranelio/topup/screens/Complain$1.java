package com.dranelio.topup.screens;

import android.os.Handler;

import com.android.volley.Response;

import org.json.JSONObject;

public final class Complain$1 implements Response.Listener<JSONObject> {
    public final Complain activity;

    public Complain$1(Complain activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.messengerButton.setOnClickListener(new SocialMediaClickListener(this, response.optString("messenger"), 0));
        activity.telegramButton.setOnClickListener(new SocialMediaClickListener(this, response.optString("telegram"), 1));
        activity.whatsappButton.setOnClickListener(new SocialMediaClickListener(this, response.optString("whatsapp"), 2));
        activity.youtubeButton.setOnClickListener(new SocialMediaClickListener(this, response.optString("youtube"), 3));
        new Handler().postDelayed(new DismissDialogRunnable(1, this), 100);
    }
}
