/*
 * Closes the GlobalRecharge progress dialog when posted. The 0 branch and the default branch both
 * dismiss it, so the action value does not change the result.
 */
package com.dranelio.topup.screens;

public final class GlobalRechargeDismissRunnable implements Runnable {
    public final int action;
    public final GlobalRecharge recharge;

    public GlobalRechargeDismissRunnable(GlobalRecharge recharge, int action) {
        this.action = action;
        this.recharge = recharge;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                recharge.progressDialog.dismiss();
                break;
            default:
                recharge.progressDialog.dismiss();
                break;
        }
    }
}
