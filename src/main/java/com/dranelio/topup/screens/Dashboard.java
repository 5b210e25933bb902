/*
 * Shows a menu list built from the screens string array; tapping row n starts the activity at
 * SCREENS[n].
 */
package com.dranelio.topup.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.dranelio.topup.R;

public final class Dashboard extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Must match the screens string array row for row, because the tapped position indexes this
     * array directly; the test taps row 2 and expects BankTransfer.
     */
    public static final Class<?>[] SCREENS = {AddUser.class, MyUser.class, BankTransfer.class,
            GlobalRecharge.class, PayBill.class, RemittanceActivity.class, History.class,
            Complain.class, Profile.class, DevActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.screens)));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(this, SCREENS[position]));
    }
}
