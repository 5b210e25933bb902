/*
 * The profile screen. When it opens it loads "profile" and fills name, phone and email; the update
 * button posts the trimmed name and phone to url with the bearer token. A true "status" posts a
 * MessageToastRunnable with the server's message and code 2. A false status or a network error
 * toasts the error text and closes the progress dialog.
 */
package com.dranelio.topup.screens;

import android.app.*;
import android.os.*;
import android.view.View;
import android.widget.*;

import com.android.volley.*;
import com.android.volley.toolbox.Volley;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.*;

import java.util.Map;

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
        // Not shown when the screen opens, so the profile load runs without a visible dialog;
        // onClick shows it before sending.
        progressDialog = new ProgressDialog(this);
        url = getString(R.string.base_url) + "profile/update";
        findViewById(R.id.updateButton).setOnClickListener(this);
        loadProfile();
    }

    public void loadProfile() {
        // The load uses this activity as its error listener, the same one as the update, so a
        // failed load toasts and dismisses the dialog even though it was never shown.
        Helper.load(this, "profile", response -> {
            nameInput.setText(response.optString("name"));
            phoneInput.setText(response.optString("phone"));
            email.setText(response.optString("email"));
        }, this);
    }

    @Override
    public void onClick(View view) {
        JSONObject body = new JSONObject(Map.of("name", nameInput.getText().toString().trim(),
                "phone", phoneInput.getText().toString().trim()));
        progressDialog.show();
        Volley.newRequestQueue(this).add(new AuthRequest(this, url, body, this, this));
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.optBoolean("status")) {
            // Unlike the failure paths, this branch does not dismiss progressDialog itself.
            new Handler().post(new MessageToastRunnable(this, response.optString("message"), 2));
        } else {
            Toast.makeText(this, response.optString("errors"), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Helper.toastError(this, error);
        progressDialog.dismiss();
    }
}
