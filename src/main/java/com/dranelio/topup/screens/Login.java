package com.dranelio.topup.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public final class Login extends Activity implements View.OnClickListener,
        Response.Listener<JSONObject>, Response.ErrorListener {
    public EditText phoneInput;
    public EditText passwordInput;
    public UserPrefs userPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        phoneInput = findViewById(R.id.phoneInput);
        passwordInput = findViewById(R.id.passwordInput);
        userPrefs = new UserPrefs(this);
        findViewById(R.id.loginButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (phone.isEmpty()) {
            phoneInput.setError("Phone is required");
        } else if (password.isEmpty()) {
            passwordInput.setError("Password is required");
        } else {
            JSONObject body = new JSONObject();
            try {
                body.put("phone", phone);
                body.put("password", password);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            String url = getString(R.string.base_url) + "login";
            Volley.newRequestQueue(this).add(new JsonObjectRequest(url, body, this, this));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.optBoolean("status")) {
            userPrefs.save(response.optString("token"), response.optString("pin"));
            startActivity(new Intent(this, Dashboard.class));
            finish();
        } else {
            Toast.makeText(this, response.optString("errors"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
