package com.dranelio.topup.extras;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Helper {
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The four pin digits joined once each holds one, else null. */
    public static String joinPin(EditText... digits) {
        StringBuilder pin = new StringBuilder();
        for (EditText digit : digits) {
            if (digit.length() != 1) {
                return null;
            }
            pin.append(digit.getText());
        }
        return pin.toString();
    }

    /** Lists each entry of the answer's data as its values under the keys, joined. */
    public static void showList(ListView list, JSONObject response, String... keys) {
        List<String> rows = new ArrayList<>();
        JSONArray data = response.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            StringBuilder row = new StringBuilder();
            for (String key : keys) {
                row.append(row.length() == 0 ? "" : " · ").append(data.optJSONObject(i).optString(key));
            }
            rows.add(row.toString());
        }
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, rows));
    }
}
