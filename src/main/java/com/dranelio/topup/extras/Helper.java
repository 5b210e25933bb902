/*
 * Static helpers shared by the screens: hiding the soft keyboard, firing an authenticated request
 * against the configured base URL, toasting Volley errors, wiring four-box pin entry, reporting
 * spinner choices and filling a ListView from a reply's data array. load joins base_url and a path
 * and sends an AuthRequest with no body. watchPin both reports the joined pin and chains a
 * FocusBackKeyListener from each box to the one before it, so the boxes behave as one field.
 */
package com.dranelio.topup.extras;

import android.app.Activity;
import android.content.Context;
import android.text.*;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.android.volley.*;
import com.android.volley.toolbox.Volley;
import com.dranelio.topup.R;
import com.dranelio.topup.screens.FocusBackKeyListener;

import java.util.*;
import java.util.function.Consumer;

import org.json.*;

public final class Helper {
    // the four buttons of the social layout, in SocialMediaClickListener's and DevSocialClickListener's action order
    public static final int[] SOCIAL_BUTTONS = {R.id.messengerButton, R.id.telegramButton, R.id.whatsappButton, R.id.youtubeButton};

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // getCurrentFocus is null when no view has focus; there is then no window token to hide
        // the keyboard from, so nothing happens.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void load(Activity activity, String path,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = activity.getString(R.string.base_url) + path;
        // Each call creates a new RequestQueue, and the null body makes JsonObjectRequest send a
        // GET.
        Volley.newRequestQueue(activity).add(new AuthRequest(activity, url, null, listener, errorListener));
    }

    public static void toastError(Context context, VolleyError error) {
        Toast.makeText(context, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * After any text change in any box, the consumer gets the digits joined in box order once
     * every box holds exactly one character, and null otherwise. Example: boxes "1", "2", empty,
     * "4" join to "12-4", which contains "-", so null is passed.
     */
    public static void watchPin(Consumer<String> pin, int screen, EditText... digits) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                String joined = "";
                for (EditText digit : digits) {
                    // An empty box, or one holding more than one character, contributes the "-"
                    // marker that makes the whole pin null.
                    joined += digit.length() == 1 ? digit.getText() : "-";
                }
                pin.accept(joined.contains("-") ? null : joined);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        };
        // One watcher serves all boxes because it rereads every box on each change; the first box
        // gets no key listener since it has no box before it, and screen is passed on unchanged.
        for (int i = 0; i < digits.length; i++) {
            digits[i].addTextChangedListener(watcher);
            if (i > 0) {
                digits[i].setOnKeyListener(new FocusBackKeyListener(digits[i], digits[i - 1], screen));
            }
        }
    }

    public static void onSelect(Spinner spinner, Consumer<String> item) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected row's toString is passed on; onNothingSelected leaves whatever
                // value the consumer last received.
                item.accept(parent.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Each element of the reply's data array becomes one row made of the values of keys in order,
     * joined by " · ", with optString giving "" for a missing key. A missing data array gives an
     * empty list. Because the separator is added only once the row has text, leading empty values
     * add no separator. Example: {"name":"A","level":"dgm"} with keys name, level gives "A · dgm".
     */
    public static void showList(ListView list, JSONObject response, String... keys) {
        List<String> rows = new ArrayList<>();
        JSONArray data = response.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            String row = "";
            for (String key : keys) {
                row += (row.isEmpty() ? "" : " · ") + data.optJSONObject(i).optString(key);
            }
            rows.add(row);
        }
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, rows));
    }
}
