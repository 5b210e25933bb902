/*
 * A form screen for creating a user: it binds seven text inputs, keeps the chosen level and
 * country from two spinners, and prepares a progress dialog and the "users/add" endpoint URL. Both
 * buttons get an AddUserClickListener, with code 0 on submit and 1 on back.
 */
package com.dranelio.topup.screens;

import android.app.*;
import android.os.Bundle;
import android.widget.EditText;

import com.dranelio.topup.R;
import com.dranelio.topup.extras.Helper;

public final class AddUser extends Activity {
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText nidInput;
    public EditText pinInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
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
        // selectedLevel and country stay null until each spinner reports a selection.
        Helper.onSelect(findViewById(R.id.levelSpinner), item -> selectedLevel = item);
        Helper.onSelect(findViewById(R.id.countrySpinner), item -> country = item);
        // Created without being shown, because nothing loads when this screen opens.
        progressDialog = new ProgressDialog(this);
        url = getString(R.string.base_url) + "users/add";
        findViewById(R.id.submitButton).setOnClickListener(new AddUserClickListener(this, 0));
        findViewById(R.id.backButton).setOnClickListener(new AddUserClickListener(this, 1));
    }
}
