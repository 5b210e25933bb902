/*
 * Closes the BankTransfer progress dialog when it is posted to a Handler. Action 0, action 1 and
 * any other value all run the same dismiss, so the action does not change the result.
 */
package com.dranelio.topup.screens;

public final class BankTransferDismissRunnable implements Runnable {
    public final int action;
    public final BankTransfer transfer;

    public BankTransferDismissRunnable(BankTransfer transfer, int action) {
        this.action = action;
        this.transfer = transfer;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                transfer.progressDialog.dismiss();
                break;
            case 1:
                transfer.progressDialog.dismiss();
                break;
            default:
                transfer.progressDialog.dismiss();
        }
    }
}
