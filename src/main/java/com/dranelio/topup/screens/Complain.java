/*
 * Shows support contacts. It opens a progress dialog, loads "support" with the bearer token and
 * hands the reply to Complain$1. On a network error it toasts the message and posts a
 * DismissDialogRunnable with code 7 after 100 ms. The buttons have no listeners until the reply
 * arrives.
 */
package com.dranelio.topup.screens;

import android.app.*;
import android.os.*;

import com.android.volley.*;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.Helper;

public final class Complain extends Activity implements Response.ErrorListener {
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social);
        progressDialog = ProgressDialog.show(this, null, null);
        Helper.load(this, "support", new Complain$1(this), this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Helper.toastError(this, error);
        new Handler().postDelayed(new DismissDialogRunnable(7, this), 100);
    }
}
