/*
 * The launcher screen, which signs the user in. A click checks, after trimming, that the phone and
 * then the password are non-empty, and posts both as JSON to "login" without a token. A true
 * "status" in the reply stores the returned token and pin, opens Dashboard and finishes this
 * screen. Otherwise the server's "errors" text or the Volley error is toasted and the screen stays
 * open.
 */
package com.dranelio.topup.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.android.volley.*;
import com.android.volley.toolbox.*;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.*;

import java.util.Map;

import org.json.JSONObject;

public final class Login extends Activity implements View.OnClickListener,
        Response.Listener<JSONObject>, Response.ErrorListener {
    public EditText phoneInput;
    public EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        phoneInput = findViewById(R.id.phoneInput);
        passwordInput = findViewById(R.id.passwordInput);
        findViewById(R.id.loginButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // Only the first empty field gets an error, and no request is sent until both are filled.
        if (phone.isEmpty()) {
            phoneInput.setError("Phone is required");
        } else if (password.isEmpty()) {
            passwordInput.setError("Password is required");
        } else {
            JSONObject body = new JSONObject(Map.of("phone", phone, "password", password));
            String url = getString(R.string.base_url) + "login";
            // A plain JsonObjectRequest rather than AuthRequest, since no token is stored yet; the
            // non-null body makes it a POST.
            Volley.newRequestQueue(this).add(new JsonObjectRequest(url, body, this, this));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.optBoolean("status")) {
            new UserPrefs(this).save(response.optString("token"), response.optString("pin"));
            startActivity(new Intent(this, Dashboard.class));
            finish();
        } else {
            Toast.makeText(this, response.optString("errors"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Helper.toastError(this, error);
    }
}
