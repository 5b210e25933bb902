package com.dranelio.topup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the backend stand-in on base_url's port, then the launcher activity, printed. */
@RunWith(RobolectricTestRunner.class)
public final class StartApp {
    public static final String PHONE = "01700000000";
    public static final String PASSWORD = "secret1";
    public static final String PIN = "1234";

    /** Starts the backend stand-in on base_url's port with the one account. */
    public static Backend backend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject account = new JSONObject().put("phone", PHONE).put("password", PASSWORD).put("pin", PIN)
                .put("balance", 5000).put("name", "Demo Retailer").put("email", "demo@example.com")
                .put("messenger", "demo.page").put("telegram", "demo_support")
                .put("whatsapp", "01700000001").put("youtube", "DemoChannel");
        return new Backend(Uri.parse(context.getString(R.string.base_url)).getPort(), account);
    }

    @Test
    public void start() throws Exception {
        Backend backend = backend();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Screen: " + activity.getTitle());
            print(activity.findViewById(android.R.id.content));
            System.out.println("Backend stand-in at " + context.getString(R.string.base_url) + ", account " + PHONE + " / " + PASSWORD);
        } finally {
            backend.stop();
        }
    }

    static void print(View view) {
        if (view instanceof TextView text) {
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
        } else if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
