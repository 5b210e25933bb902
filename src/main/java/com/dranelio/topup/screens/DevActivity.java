package com.dranelio.topup.screens;

import android.app.Activity;
import android.os.Bundle;

import com.dranelio.topup.R;

public final class DevActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social);
        int[] buttons = {R.id.messengerButton, R.id.telegramButton, R.id.whatsappButton, R.id.youtubeButton};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new DevSocialClickListener(this, i));
        }
    }
}
