/*
 * Closes the AddUser progress dialog when run. With action 0 it then opens the MyUser screen and
 * finishes AddUser, which removes the form from the back stack; any other action only closes the
 * dialog.
 */
package com.dranelio.topup.screens;

import android.content.Intent;

public final class AddUserDismissRunnable implements Runnable {
    public final int action;
    public final AddUser activity;

    public AddUserDismissRunnable(AddUser activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.progressDialog.dismiss();
                Intent intent = new Intent(activity, MyUser.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                activity.progressDialog.dismiss();
                break;
        }
    }
}
