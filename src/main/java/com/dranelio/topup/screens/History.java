package com.dranelio.topup.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.AuthRequest;

public final class History extends Activity implements Response.ErrorListener {
    public ListView list;
    public ProgressDialog progressDialog;
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        list = findViewById(R.id.list);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        url = getString(R.string.base_url) + "history";
        Volley.newRequestQueue(this).add(new AuthRequest(this, url, null, new History$1(this), this));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new DismissDialogRunnable(8, this), 100);
    }
}
