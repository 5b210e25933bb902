/*
 * Shows the current balance on the shared balance layout. It opens a progress dialog and loads
 * "balance" with the bearer token, with one RemittanceActivity$4 taking both the reply and any
 * error.
 */
package com.dranelio.topup.screens;

import android.app.*;
import android.os.Bundle;
import android.widget.TextView;

import com.dranelio.topup.R;
import com.dranelio.topup.extras.Helper;

public final class RemittanceActivity extends Activity {
    public TextView balance;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance);
        balance = findViewById(R.id.balance);
        progressDialog = ProgressDialog.show(this, null, null);
        RemittanceActivity$4 answer = new RemittanceActivity$4(this);
        Helper.load(this, "balance", answer, answer);
    }
}
