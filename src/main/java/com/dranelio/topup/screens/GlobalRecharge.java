/*
 * The mobile recharge screen. It binds the number and amount inputs, four pin boxes and the
 * balance label, and when it opens it shows a progress dialog and fetches the balance. enteredPin
 * follows the pin boxes and stays null until all four hold one character; operator follows the
 * operator spinner. Submit goes to a GlobalRechargeCallback with code 0, and a failed balance load
 * goes to another one with code 1.
 */
package com.dranelio.topup.screens;

import android.app.*;
import android.os.Bundle;
import android.widget.*;

import com.android.volley.toolbox.Volley;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.*;

public final class GlobalRecharge extends Activity {
    public EditText numberInput;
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
    public String operator;
    public String enteredPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_recharge);
        numberInput = findViewById(R.id.numberInput);
        amountInput = findViewById(R.id.amountInput);
        pinDigit1 = findViewById(R.id.pinDigit1);
        pinDigit2 = findViewById(R.id.pinDigit2);
        pinDigit3 = findViewById(R.id.pinDigit3);
        pinDigit4 = findViewById(R.id.pinDigit4);
        balance = findViewById(R.id.balance);
        Helper.onSelect(findViewById(R.id.operatorSpinner), item -> operator = item);
        // Screen code 1 is handed to each FocusBackKeyListener, where BankTransfer passes 0.
        Helper.watchPin(pin -> enteredPin = pin, 1, pinDigit1, pinDigit2, pinDigit3, pinDigit4);
        findViewById(R.id.submitButton).setOnClickListener(new GlobalRechargeCallback(this, 0));
        progressDialog = ProgressDialog.show(this, null, null);
        sessionDialog = new SessionDialog(this);
        userPrefs = new UserPrefs(this);
        // url keeps the recharge endpoint for submit; the balance request builds its own URL.
        url = getString(R.string.base_url) + "recharge";
        Volley.newRequestQueue(this).add(new GlobalRecharge$3(this, getString(R.string.base_url) + "balance", null,
                new GlobalRecharge$4(this), new GlobalRechargeCallback(this, 1)));
    }
}
