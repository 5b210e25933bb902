/*
 * Shows a posted message as a short toast on the target activity. Actions 0 and 1 only show the
 * toast. Any other action requires target to be a Profile: it closes that screen's progress dialog
 * and reloads the profile before the toast, and throws ClassCastException for any other activity.
 */
package com.dranelio.topup.screens;

import android.app.Activity;
import android.widget.Toast;

public final class MessageToastRunnable implements Runnable {
    public final Activity target;
    public final String message;
    public final int action;

    public MessageToastRunnable(Activity target, String message, int action) {
        this.action = action;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Toast.makeText(target, message, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(target, message, Toast.LENGTH_SHORT).show();
                break;
            default:
                Profile profile = (Profile) target;
                profile.progressDialog.dismiss();
                profile.loadProfile();
                Toast.makeText(profile, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }


}
