package com.dranelio.topup.screens;

import android.os.Handler;

import com.android.volley.Response;
import com.dranelio.topup.R;

import org.json.JSONObject;

public final class Complain$1 implements Response.Listener<JSONObject> {
    public final Complain activity;

    public Complain$1(Complain activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        int[] buttons = {R.id.messengerButton, R.id.telegramButton, R.id.whatsappButton, R.id.youtubeButton};
        String[] handles = {"messenger", "telegram", "whatsapp", "youtube"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).setOnClickListener(new SocialMediaClickListener(this, response.optString(handles[i]), i));
        }
        new Handler().postDelayed(new DismissDialogRunnable(1, this), 100);
    }
}
