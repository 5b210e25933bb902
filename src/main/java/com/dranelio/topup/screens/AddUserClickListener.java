/*
 * Handles the two buttons of the AddUser screen. Action 0 reads the registration form, checks each
 * field in a fixed order and, when all pass, posts the new user as JSON through Volley; any other
 * action closes the screen. Validation stops at the first failing field, which gets an error
 * message and the focus. The request is an AddUser$2 whose success and error callbacks are both
 * AddUserResponseListener instances bound to the same activity, and the progress dialog shown
 * before sending is left for those callbacks to close.
 */
package com.dranelio.topup.screens;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import com.dranelio.topup.extras.Helper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddUserClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick: 0 submits the form, and every other value finishes the
     * activity.
     */
    public final int action;
    public final AddUser activity;

    public AddUserClickListener(AddUser activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Every value is trimmed before it is checked, so a name made only of spaces
                // counts as empty and is rejected.
                String name = activity.nameInput.getText().toString().trim();
                String email = activity.emailInput.getText().toString().trim();
                String phone = activity.phoneInput.getText().toString().trim();
                Editable nidText = activity.nidInput.getText();
                // Throws NullPointerException here if the NID field returns null text, before any
                // check runs.
                Objects.requireNonNull(nidText);
                String nid = nidText.toString().trim();
                String pin = activity.pinInput.getText().toString().trim();
                String password = activity.passwordInput.getText().toString().trim();
                String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();

                if (name.isEmpty()) {
                    activity.nameInput.setError("Name is required");
                    activity.nameInput.requestFocus();
                } else if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    activity.emailInput.setError("Enter valid email address");
                    activity.emailInput.requestFocus();
                } else if (phone.isEmpty()) {
                    activity.phoneInput.setError("Phone number is required");
                    activity.phoneInput.requestFocus();
                } else if (!Patterns.PHONE.matcher(phone).matches()) {
                    activity.phoneInput.setError("Enter a valid phone number");
                    activity.phoneInput.requestFocus();
                } else if (nid.isEmpty()) {
                    activity.nidInput.setError("NID or Passport Number is required");
                    activity.nidInput.requestFocus();
                } else if (pin.length() != 4) {
                    activity.pinInput.setError("Pin must be 4 digits");
                    activity.pinInput.requestFocus();
                } else if (password.length() < 6) {
                    activity.passwordInput.setError("Password must be at least 6 characters");
                    activity.passwordInput.requestFocus();
                } else if (!confirmPassword.equals(password)) {
                    activity.confirmPasswordInput.setError("Confirm password doesn't match");
                    activity.confirmPasswordInput.requestFocus();
                } else {
                    activity.progressDialog.show();
                    Helper.hideKeyboard(activity);

                    String country = activity.country;

                    // Maps the displayed level label to the value sent as "level". An unmatched
                    // label leaves activity.level as it was, so the body carries whatever value
                    // was set before.
                    switch (activity.selectedLevel) {
                        case "Retailer" -> activity.level = "retailer";
                        case "DGM" -> activity.level = "dgm";
                        case "SubAdmin" -> activity.level = "subAdmin";
                        default -> {
                        }
                    }

                    JSONObject jsonBody = new JSONObject();
                    try {
                        jsonBody.put("name", name);
                        jsonBody.put("email", email);
                        jsonBody.put("phone", phone);
                        jsonBody.put("nid_passport", nid);
                        jsonBody.put("country", country);
                        jsonBody.put("level", activity.level);
                        jsonBody.put("pin_code", pin);
                        jsonBody.put("password", password);
                    } catch (JSONException e) {
                        // Wrapped as unchecked so that a failed put ends the click with an
                        // exception rather than sending a partial body.
                        throw new RuntimeException(e);
                    }

                    JsonObjectRequest jsonObjectRequest = new AddUser$2(
                            activity, activity.url, jsonBody,
                            new AddUserResponseListener(activity),
                            new AddUserResponseListener(activity));
                    // Caching is disabled on the request and the queue's cache is cleared after
                    // adding, so a repeated submit is not answered from a stored response. A new
                    // queue is created on each submit.
                    jsonObjectRequest.setShouldCache(false);
                    RequestQueue requestQueue = Volley.newRequestQueue(activity);
                    requestQueue.add(jsonObjectRequest);
                    requestQueue.getCache().clear();
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
