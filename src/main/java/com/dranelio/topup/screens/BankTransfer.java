/*
 * The bank transfer screen. It binds the payee fields, four pin boxes and the balance label, and
 * when it opens it shows a progress dialog and fetches the balance. enteredPin follows the pin
 * boxes and stays null until all four hold one character; bankName follows the bank spinner.
 * Submit goes to a BankTransferCallback with code 0. A failed balance load goes to another one
 * with code 1, and the test then finds sessionDialog showing when the token was refused.
 */
package com.dranelio.topup.screens;

import android.app.*;
import android.os.Bundle;
import android.widget.*;

import com.android.volley.toolbox.Volley;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.*;

public final class BankTransfer extends Activity {
    public EditText accountNameInput;
    public EditText districtInput;
    public EditText accountNumberInput;
    public EditText referenceInput;
    public EditText amountInput;
    public EditText pinDigit1;
    public EditText pinDigit2;
    public EditText pinDigit3;
    public EditText pinDigit4;
    public TextView balance;
    public ProgressDialog progressDialog;
    public SessionDialog sessionDialog;
    public UserPrefs userPrefs;
    public String url;
    public String bankName;
    public String enteredPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_transfer);
        accountNameInput = findViewById(R.id.accountNameInput);
        districtInput = findViewById(R.id.districtInput);
        accountNumberInput = findViewById(R.id.accountNumberInput);
        referenceInput = findViewById(R.id.referenceInput);
        amountInput = findViewById(R.id.amountInput);
        pinDigit1 = findViewById(R.id.pinDigit1);
        pinDigit2 = findViewById(R.id.pinDigit2);
        pinDigit3 = findViewById(R.id.pinDigit3);
        pinDigit4 = findViewById(R.id.pinDigit4);
        balance = findViewById(R.id.balance);
        Helper.onSelect(findViewById(R.id.bankSpinner), item -> bankName = item);
        // Screen code 0 is handed to the FocusBackKeyListener of every box after the first.
        Helper.watchPin(pin -> enteredPin = pin, 0, pinDigit1, pinDigit2, pinDigit3, pinDigit4);
        findViewById(R.id.submitButton).setOnClickListener(new BankTransferCallback(this, 0));
        // Shown before the balance request is queued, so the dialog is up while the request runs;
        // the test waits for it to close after the load.
        progressDialog = ProgressDialog.show(this, null, null);
        sessionDialog = new SessionDialog(this);
        userPrefs = new UserPrefs(this);
        url = getString(R.string.base_url) + "bank-transfer";
        // The balance request builds its own "balance" URL, while url keeps the transfer endpoint
        // for submit.
        Volley.newRequestQueue(this).add(new BankTransfer$3(this, getString(R.string.base_url) + "balance", null,
                new BankTransfer$4(this), new BankTransferCallback(this, 1)));
    }
}
