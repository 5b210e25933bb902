/*
 * Opens one fixed contact channel per button on the DevActivity screen, chosen by action: 0 a
 * Messenger deep link, 1 Telegram, 2 a WhatsApp chat and any other value a YouTube channel. The
 * first three start a VIEW intent and turn ActivityNotFoundException into a toast that names the
 * missing app.
 */
package com.dranelio.topup.screens;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class DevSocialClickListener implements View.OnClickListener {
    public final DevActivity activity;
    public final int action;

    public DevSocialClickListener(DevActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity serves as the Context for starting intents and showing toasts.
        final Context context = activity;
        switch (action) {
            case 0:
                final Uri uri = Uri.parse("fb-messenger://user/100000000000000");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                try {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    // The Telegram link is a web URL, so the toast appears only when no installed
                    // app at all can view it.
                    intent2.setData(Uri.parse("https://t.me/exampledev"));
                    context.startActivity(intent2);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "Please Install Telegram", Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                try {
                    Uri uri1 = Uri.parse("https://api.whatsapp.com/send?phone=+8801700000000");
                    Intent intent3 = new Intent(Intent.ACTION_VIEW, uri1);
                    context.startActivity(intent3);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            // The YouTube intent is first pinned to the YouTube app package and checked with
            // resolveActivity. When that app is not installed, a new intent without the package is
            // started so that any browser can handle the link.
            default:
                String url = "https://www.youtube.com/@ExampleChannel";
                Uri uri2 = Uri.parse(url);
                Intent intent4 = new Intent(Intent.ACTION_VIEW, uri2);
                // Check if YouTube app is available
                intent4.setPackage("com.google.android.youtube");
                if (intent4.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent4);
                } else {
                    // YouTube app not installed, open in browser
                    intent4 = new Intent(Intent.ACTION_VIEW, uri2);
                    context.startActivity(intent4);
                }
                break;
        }
    }
}
