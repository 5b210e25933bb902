/*
 * Opens a contact channel for a handle supplied at construction, chosen by action: 0 Messenger, 1
 * Telegram, 2 WhatsApp and any other value YouTube. Each branch builds a VIEW intent from a fixed
 * base plus the handle and starts it from owner.activity, so owner must hold a live activity when
 * the click happens.
 */
package com.dranelio.topup.screens;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class SocialMediaClickListener implements View.OnClickListener {
    public final Complain$1 owner;
    public final String handle;
    public final int action;

    public SocialMediaClickListener(Complain$1 owner, String handle, int action) {
        this.action = action;
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action) {
            case 0:
                final Context context = owner.activity;
                final Uri uri = Uri.parse("fb-messenger://user/" + handle);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // A missing Messenger app surfaces as ActivityNotFoundException and becomes a
                // toast instead of a crash.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                final Context context1 = owner.activity;
                try {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    // Telegram and WhatsApp use web links, so the toast appears only when no
                    // installed app, browsers included, can view them.
                    intent1.setData(Uri.parse("https://t.me/" + handle));
                    context1.startActivity(intent1);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context1, "Please Install Telegram", Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                final Context context2 = owner.activity;
                try {
                    Uri uri1 = Uri.parse("https://api.whatsapp.com/send?phone=+88" + handle);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri1);
                    context2.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context2, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            default:
                String url = "https://www.youtube.com/@" + handle;
                Uri uri2 = Uri.parse(url);
                Intent intent3 = new Intent(Intent.ACTION_VIEW, uri2);
                // Check if YouTube app is available
                intent3.setPackage("com.google.android.youtube");
                Context context3 = owner.activity;
                if (intent3.resolveActivity(context3.getPackageManager()) != null) {
                    context3.startActivity(intent3);
                } else {
                    // YouTube app not installed, open in browser
                    intent3 = new Intent(Intent.ACTION_VIEW, uri2);
                    context3.startActivity(intent3);
                }
                break;
        }
    }
}
