package com.dranelio.topup.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.dranelio.topup.R;
import com.dranelio.topup.extras.Helper;
import com.dranelio.topup.extras.SessionDialog;
import com.dranelio.topup.extras.UserPrefs;

public final class BankTransfer extends Activity implements TextWatcher, AdapterView.OnItemSelectedListener {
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
        ((Spinner) findViewById(R.id.bankSpinner)).setOnItemSelectedListener(this);
        for (EditText digit : new EditText[] {pinDigit1, pinDigit2, pinDigit3, pinDigit4}) {
            digit.addTextChangedListener(this);
        }
        pinDigit2.setOnKeyListener(new FocusBackKeyListener(pinDigit2, pinDigit1, 0));
        pinDigit3.setOnKeyListener(new FocusBackKeyListener(pinDigit3, pinDigit2, 0));
        pinDigit4.setOnKeyListener(new FocusBackKeyListener(pinDigit4, pinDigit3, 0));
        findViewById(R.id.submitButton).setOnClickListener(new BankTransferCallback(this, 0));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        sessionDialog = new SessionDialog(this);
        userPrefs = new UserPrefs(this);
        url = getString(R.string.base_url) + "bank-transfer";
        progressDialog.show();
        Volley.newRequestQueue(this).add(new BankTransfer$3(this, getString(R.string.base_url) + "balance", null,
                new BankTransfer$4(this), new BankTransferCallback(this, 1)));
    }

    @Override
    public void afterTextChanged(Editable text) {
        enteredPin = Helper.joinPin(pinDigit1, pinDigit2, pinDigit3, pinDigit4);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        bankName = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
