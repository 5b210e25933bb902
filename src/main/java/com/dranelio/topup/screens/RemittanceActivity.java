package com.dranelio.topup.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.AuthRequest;

public final class RemittanceActivity extends Activity {
    public TextView balance;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance);
        balance = findViewById(R.id.balance);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        RemittanceActivity$4 answer = new RemittanceActivity$4(this);
        Volley.newRequestQueue(this).add(new AuthRequest(this, getString(R.string.base_url) + "balance", null, answer, answer));
    }
}
