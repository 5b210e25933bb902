package com.dranelio.topup.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.AuthRequest;

public final class Complain extends Activity implements Response.ErrorListener {
    public Button messengerButton;
    public Button telegramButton;
    public Button whatsappButton;
    public Button youtubeButton;
    public ProgressDialog progressDialog;
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social);
        messengerButton = findViewById(R.id.messengerButton);
        telegramButton = findViewById(R.id.telegramButton);
        whatsappButton = findViewById(R.id.whatsappButton);
        youtubeButton = findViewById(R.id.youtubeButton);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        url = getString(R.string.base_url) + "support";
        Volley.newRequestQueue(this).add(new AuthRequest(this, url, null, new Complain$1(this), this));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new DismissDialogRunnable(7, this), 100);
    }
}
