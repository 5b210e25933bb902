package com.dranelio.topup.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.dranelio.topup.R;

public final class AddUser extends Activity implements AdapterView.OnItemSelectedListener {
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText nidInput;
    public EditText pinInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public Spinner levelSpinner;
    public ProgressDialog progressDialog;
    public String url;
    public String country;
    public String selectedLevel;
    public String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_user);
        nameInput = findViewById(R.id.nameInput);
        emailInput = findViewById(R.id.emailInput);
        phoneInput = findViewById(R.id.phoneInput);
        nidInput = findViewById(R.id.nidInput);
        pinInput = findViewById(R.id.pinInput);
        passwordInput = findViewById(R.id.passwordInput);
        confirmPasswordInput = findViewById(R.id.confirmPasswordInput);
        levelSpinner = findViewById(R.id.levelSpinner);
        levelSpinner.setOnItemSelectedListener(this);
        ((Spinner) findViewById(R.id.countrySpinner)).setOnItemSelectedListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        url = getString(R.string.base_url) + "users/add";
        findViewById(R.id.submitButton).setOnClickListener(new AddUserClickListener(this, 0));
        findViewById(R.id.backButton).setOnClickListener(new AddUserClickListener(this, 1));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        if (parent == levelSpinner) {
            selectedLevel = item;
        } else {
            country = item;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
