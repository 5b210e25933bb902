/*
 * Shows the given message as a short toast on the GlobalRecharge screen when run, which lets
 * callers post it with a delay. Both action branches do the same thing, so the action value does
 * not change what is shown.
 */
package com.dranelio.topup.screens;

import android.widget.Toast;

public final class GlobalRechargeToastRunnable implements Runnable {
    public final GlobalRecharge recharge;
    public final String message;
    public final int action;

    public GlobalRechargeToastRunnable(GlobalRecharge recharge, String message, int action) {
        this.action = action;
        this.recharge = recharge;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Toast.makeText(recharge, message, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(recharge, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
