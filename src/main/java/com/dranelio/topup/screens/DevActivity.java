/*
 * Shows the social layout and gives each of its four buttons a DevSocialClickListener holding the
 * button's index, with no network call.
 */
package com.dranelio.topup.screens;

import android.app.Activity;
import android.os.Bundle;

import com.dranelio.topup.R;
import com.dranelio.topup.extras.Helper;

public final class DevActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social);
        for (int i = 0; i < Helper.SOCIAL_BUTTONS.length; i++) {
            findViewById(Helper.SOCIAL_BUTTONS[i]).setOnClickListener(new DevSocialClickListener(this, i));
        }
    }
}
