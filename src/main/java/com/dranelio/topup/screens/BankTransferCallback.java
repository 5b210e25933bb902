/*
 * One class plays three roles for the BankTransfer screen, chosen by how it is constructed. As a
 * click listener it validates the transfer form and sends it, and the instances it creates with
 * actions 2 and 3 receive the server's JSON reply and the Volley errors. All roles share the
 * activity's input fields, progress dialog and session dialog. Success clears the form and shows
 * the server message; failures are reported by toast or, for HTTP 401, through the session dialog,
 * and every path ends by closing the progress dialog.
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

public final class BankTransferCallback implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
    public final BankTransfer transfer;
    /**
     * Read only in onErrorResponse: 1 selects the detailed error parsing, and any other value
     * selects a plain network-error message.
     */
    public final int action;

    public BankTransferCallback(BankTransfer transfer, int action) {
        this.action = action;
        this.transfer = transfer;
    }

    @Override
    public void onClick(View view) {
        String accountName = transfer.accountNameInput.getText().toString().trim();
        String district = transfer.districtInput.getText().toString().trim();
        String accountNumber = transfer.accountNumberInput.getText().toString().trim();
        String reference = transfer.referenceInput.getText().toString().trim();
        String amount = transfer.amountInput.getText().toString().trim();

        if (accountName.isEmpty()) {
            transfer.accountNameInput.setError("Required...");
            transfer.accountNameInput.requestFocus();
        } else if (district.isEmpty()) {
            transfer.districtInput.setError("Required...");
            transfer.districtInput.requestFocus();
        } else if (accountNumber.isEmpty()) {
            transfer.accountNumberInput.setError("Required...");
            transfer.accountNumberInput.requestFocus();
        } else if (transfer.enteredPin == null) {
            Toast.makeText(transfer, "Enter your pin", Toast.LENGTH_SHORT).show();
        } else if (!transfer.enteredPin.equalsIgnoreCase(transfer.userPrefs.getPin())) {
            Toast.makeText(transfer, "Your pin is wrong...", Toast.LENGTH_SHORT).show();
        } else {
            // All validation passed
            Helper.hideKeyboard(transfer);
            transfer.progressDialog.show();

            // Prepare JSON body
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("bank_name", transfer.bankName);
                jsonBody.put("ac_name", accountName);
                jsonBody.put("ac_number", accountNumber);
                jsonBody.put("district_name", district);
                jsonBody.put("reference", reference);
                jsonBody.put("amount", amount);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // Fresh callback instances are passed so that the reply handlers carry actions 2 and
            // 3. A new request queue is created for each submit.
            BankTransfer$3 jsonObjectRequest = new BankTransfer$3(
                    transfer, transfer.url, jsonBody, new BankTransferCallback(transfer, 2), new BankTransferCallback(transfer, 3));
            Volley.newRequestQueue(transfer).add(jsonObjectRequest);
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.action) {
            case 1:
                // Error response handling
                String errorMessage = "An error occurred.";
                String errorSession = "";

                // A null networkResponse leaves no HTTP body to read, so only Volley's own message
                // is shown.
                if (error.networkResponse != null) {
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
                        transfer.sessionDialog.show();
                        transfer.sessionDialog.setContent(errorMessage, errorSession);
                        transfer.sessionDialog.attach(transfer, transfer.progressDialog);
                        Toast.makeText(transfer, errorSession, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(transfer, "Error: " + errorMessage, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(transfer, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // The progress dialog is closed 100 ms later through a Handler on the thread that
                // delivered this callback.
                new Handler().postDelayed(new BankTransferDismissRunnable(transfer, 1), 100);
                break;
            default:
                // Handle error response
                Toast.makeText(transfer, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new BankTransferDismissRunnable(transfer, 2), 100);
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // Reads "status" first; a missing or non-boolean value throws and is handled by the
            // catch. Example: {"status":true,"message":"Done"} clears all inputs and PIN digits
            // and toasts "Done".
            boolean isSuccess = response.getBoolean("status");
            if (isSuccess) {
                String message = response.getString("message");
                transfer.accountNameInput.setText("");
                transfer.accountNumberInput.setText("");
                transfer.districtInput.setText("");
                transfer.referenceInput.setText("");
                transfer.amountInput.setText("");
                transfer.pinDigit1.setText("");
                transfer.pinDigit2.setText("");
                transfer.pinDigit3.setText("");
                transfer.pinDigit4.setText("");
                new Handler().postDelayed(new MessageToastRunnable(transfer, message, 0), 0);
            } else {
                // On failure, "errors" is read as a string, shown on the amount field and toasted.
                String errorMessage = response.getString("errors");
                transfer.amountInput.setError(errorMessage);
                new Handler().postDelayed(new MessageToastRunnable(transfer, errorMessage, 1), 0);
            }
            // Closes the progress dialog after either branch.
            new Handler().postDelayed(new BankTransferDismissRunnable(transfer, 0), 0);
        } catch (JSONException e) {
            Log.e("@@@", "Error1: " + e.getMessage());
            // Hands the parse failure to this instance's own error path, so the message shown
            // depends on this.action.
            onErrorResponse(new VolleyError(e));
        }
    }
}
