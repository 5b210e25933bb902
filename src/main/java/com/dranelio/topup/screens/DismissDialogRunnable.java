/*
 * Closes a progress dialog for one of several screens, using action to decide how owner is cast.
 * Actions 0 to 6 expect a holder object whose activity field owns the dialog, 7 and 8 expect the
 * Complain or History activity itself, and any other value expects a MyUser activity. An owner of
 * the wrong type for its action throws ClassCastException when run.
 */
package com.dranelio.topup.screens;

public final class DismissDialogRunnable implements Runnable {
    public final int action;
    /**
     * Typed as Object so that one runnable class can serve every screen; its real type must match
     * action.
     */
    public final Object owner;

    public DismissDialogRunnable(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((BankTransfer$4) owner).activity.progressDialog.dismiss();
                break;
            case 1:
                ((Complain$1) owner).activity.progressDialog.dismiss();
                break;
            case 2:
                ((GlobalRecharge$4) owner).activity.progressDialog.dismiss();
                break;
            case 3:
                ((History$1) owner).activity.progressDialog.dismiss();
                break;
            case 4:
                ((MyUser$1) owner).activity.progressDialog.dismiss();
                break;
            case 5:
                ((PayBill$4) owner).activity.progressDialog.dismiss();
                break;
            case 6:
                ((RemittanceActivity$4) owner).activity.progressDialog.dismiss();
                break;
            case 7:
                ((Complain) owner).progressDialog.dismiss();
                break;
            case 8:
                ((History) owner).progressDialog.dismiss();
                break;
            default:
                ((MyUser) owner).progressDialog.dismiss();
                break;
        }
    }
}
