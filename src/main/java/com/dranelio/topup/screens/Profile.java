package com.dranelio.topup.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.AuthRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class Profile extends Activity implements View.OnClickListener,
        Response.Listener<JSONObject>, Response.ErrorListener {
    public EditText nameInput;
    public EditText phoneInput;
    public TextView email;
    public ProgressDialog progressDialog;
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        nameInput = findViewById(R.id.nameInput);
        phoneInput = findViewById(R.id.phoneInput);
        email = findViewById(R.id.email);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        url = getString(R.string.base_url) + "profile";
        findViewById(R.id.updateButton).setOnClickListener(this);
        loadProfile();
    }

    public void loadProfile() {
        Volley.newRequestQueue(this).add(new AuthRequest(this, url, null, response -> {
            nameInput.setText(response.optString("name"));
            phoneInput.setText(response.optString("phone"));
            email.setText(response.optString("email"));
        }, this));
    }

    @Override
    public void onClick(View view) {
        JSONObject body = new JSONObject();
        try {
            body.put("name", nameInput.getText().toString().trim());
            body.put("phone", phoneInput.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        progressDialog.show();
        Volley.newRequestQueue(this).add(new AuthRequest(this, url + "/update", body, this, this));
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.optBoolean("status")) {
            new Handler().post(new MessageToastRunnable(this, response.optString("message"), 2));
        } else {
            Toast.makeText(this, response.optString("errors"), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
