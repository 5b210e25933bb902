/*
 * Drives the GlobalRecharge screen with one class in three roles chosen at construction. As a
 * click listener it validates the number, amount and PIN and posts them with the selected
 * operator, and the instances it creates with actions 2 and 3 handle the JSON reply and the Volley
 * errors. The screen's inputs, progress dialog and session dialog are shared across the roles.
 * Success clears the number, amount and PIN digits and toasts the server message, failure shows
 * the reason, and each path closes the progress dialog.
 */
package com.dranelio.topup.screens;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dranelio.topup.extras.Helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class GlobalRechargeCallback implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
    public final GlobalRecharge recharge;
    /**
     * Used only by onErrorResponse: 1 picks the detailed error parsing, and any other value picks
     * the short branch that closes the dialog at once.
     */
    public final int action;

    public GlobalRechargeCallback(GlobalRecharge recharge, int action) {
        this.action = action;
        this.recharge = recharge;
    }

    @Override
    public void onClick(View view) {
        String number = recharge.numberInput.getText().toString().trim();
        String amount = recharge.amountInput.getText().toString().trim();

        if (number.isEmpty()) {
            recharge.numberInput.setError("Required...");
            recharge.numberInput.requestFocus();
        } else if (amount.isEmpty()) {
            recharge.amountInput.setError("Required...");
            recharge.amountInput.requestFocus();
        } else if (recharge.enteredPin == null) {
            Toast.makeText(recharge, "Enter your pin", Toast.LENGTH_SHORT).show();
        } else if (!recharge.enteredPin.equalsIgnoreCase(recharge.userPrefs.getPin())) {
            Toast.makeText(recharge, "Your pin is wrong...", Toast.LENGTH_SHORT).show();
        } else {
            Helper.hideKeyboard(recharge);
            recharge.progressDialog.show();

            // Prepare JSON body
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("number", number);
                jsonBody.put("amount", amount);
                jsonBody.put("operator", recharge.operator);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // The reply handlers are new instances with actions 2 and 3, and a new request queue
            // is made for each submit.
            GlobalRecharge$3 jsonObjectRequest = new GlobalRecharge$3(
                    recharge, recharge.url, jsonBody, new GlobalRechargeCallback(recharge, 2), new GlobalRechargeCallback(recharge, 3));
            Volley.newRequestQueue(recharge).add(jsonObjectRequest);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.action) {
            case 1:
                // Only an HTTP reply has a body to parse; a null networkResponse falls to the
                // generic network-error toast.
                if (error.networkResponse != null) {
                    String errorMessage = "An error occurred.";
                    String errorSession = "";

                    try {
                        String responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                        JSONObject errorJson = new JSONObject(responseBody);

                        // Main error message
                        errorMessage = errorJson.optString("message", "An error occurred.");

                        // Extract field-specific errors
                        if (errorJson.has("errors")) {
                            JSONObject errorsObject = errorJson.getJSONObject("errors");

                            // Check for specific field errors
                            if (errorsObject.has("session")) {
                                errorSession = errorsObject.getString("session");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Handle status code specific cases
                    if (error.networkResponse.statusCode == 401) {
                        recharge.sessionDialog.show();
                        recharge.sessionDialog.setContent(errorMessage, errorSession);
                        recharge.sessionDialog.attach(recharge, recharge.progressDialog);
                        Toast.makeText(recharge, errorSession, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(recharge, "Error: " + errorMessage, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(recharge, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                new Handler().postDelayed(new GlobalRechargeDismissRunnable(recharge, 0), 100);
                break;
            // Unlike the detailed branch, this dismisses the dialog immediately instead of after
            // 100 ms, then logs and toasts Volley's message.
            default:
                // Handle error response
                recharge.progressDialog.dismiss();
                Log.e("@@@", "Error1: " + error.getMessage());
                Toast.makeText(recharge, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            boolean isSuccess = response.getBoolean("status");
            if (isSuccess) {
                String message = response.getString("message");
                recharge.numberInput.setText("");
                recharge.amountInput.setText("");
                recharge.pinDigit1.setText("");
                recharge.pinDigit2.setText("");
                recharge.pinDigit3.setText("");
                recharge.pinDigit4.setText("");
                // Toasts are posted 100 ms later through a Handler, as is the dismiss below, which
                // runs after either branch.
                new Handler().postDelayed(new GlobalRechargeToastRunnable(recharge, message, 0), 100);
            } else {
                // A false status carries its reason in "errors", which is read as a string and
                // shown both on the amount field and in a toast.
                String errorMessage = response.getString("errors");
                recharge.amountInput.setError(errorMessage);
                new Handler().postDelayed(new GlobalRechargeToastRunnable(recharge, errorMessage, 1), 100);
            }
            new Handler().postDelayed(new GlobalRechargeDismissRunnable(recharge, 1), 100);
        } catch (JSONException e) {
            Log.e("@@@", "Error1: " + e.getMessage());
            // A missing "status" or "message" key lands here and is passed to this instance's own
            // error path, so the outcome depends on this.action.
            onErrorResponse(new VolleyError(e));
        }
    }
}
