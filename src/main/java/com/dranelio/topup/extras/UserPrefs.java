/*
 * Keeps the session token and pin in the private "user" SharedPreferences file. Both getters
 * return null until save runs, and clear removes both keys.
 */
package com.dranelio.topup.extras;

import android.content.*;

public final class UserPrefs {
    public final SharedPreferences prefs;

    public UserPrefs(Context context) {
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    public String getPin() {
        return prefs.getString("pin", null);
    }

    public void save(String token, String pin) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putString("token", token).putString("pin", pin).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
