/*
 * Shows a message and a session text in a dialog whose button signs the user out. attach wires
 * that button: it closes this dialog and the given progress dialog, wipes the stored token and
 * pin, starts Login and finishes the activity. The button does nothing until attach is called.
 */
package com.dranelio.topup.extras;

import android.app.*;
import android.content.*;
import android.widget.*;

import com.dranelio.topup.R;
import com.dranelio.topup.screens.Login;

public final class SessionDialog extends Dialog {
    public final TextView messageText;
    public final TextView sessionText;
    public final Button loginButton;

    public SessionDialog(Context context) {
        super(context);
        setContentView(R.layout.session_dialog);
        messageText = findViewById(R.id.sessionMessage);
        sessionText = findViewById(R.id.sessionText);
        loginButton = findViewById(R.id.sessionButton);
    }

    public void setContent(String message, String session) {
        messageText.setText(message);
        sessionText.setText(session);
    }

    public void attach(Activity activity, ProgressDialog progressDialog) {
        loginButton.setOnClickListener(view -> {
            dismiss();
            progressDialog.dismiss();
            // Clearing removes token and pin together, so Login starts with no stored credentials.
            new UserPrefs(activity).clear();
            activity.startActivity(new Intent(activity, Login.class));
            activity.finish();
        });
    }
}
