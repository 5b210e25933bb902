/*
 * Lists past transactions. It shows a progress dialog, loads "history" with the bearer token and
 * passes the reply to History$1. The activity is its own error listener: on a network error it
 * toasts the message and posts a DismissDialogRunnable with code 8 after 100 ms.
 */
package com.dranelio.topup.screens;

import android.app.*;
import android.os.*;
import android.widget.ListView;

import com.android.volley.*;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.Helper;

public final class History extends Activity implements Response.ErrorListener {
    public ListView list;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        list = findViewById(R.id.list);
        progressDialog = ProgressDialog.show(this, null, null);
        Helper.load(this, "history", new History$1(this), this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Helper.toastError(this, error);
        new Handler().postDelayed(new DismissDialogRunnable(8, this), 100);
    }
}
