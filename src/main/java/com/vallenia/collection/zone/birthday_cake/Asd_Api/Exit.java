/*
 * Ratus builds a fresh full-screen dialog from the shared name_dialoge layout, rewrites its three
 * texts for the exit question and wires the two buttons. The layout's ids keep their names
 * whatever the texts say, so lout_rate_us is the rate button and lout_exit the exit one.
 */
package com.vallenia.collection.zone.birthday_cake.Asd_Api;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.TextView;

import com.vallenia.collection.zone.birthday_cake.R;

/** The exit dialog shown on back from the home screen: rate us, or exit; cancelling stays. */
public class Exit {
    private final Activity activity;

    public Exit(Activity activity) {
        this.activity = activity;
    }

    public void Ratus() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.name_dialoge);
        ((TextView) dialog.findViewById(R.id.title)).setText("DO YOU WANT TO EXIT ?");
        ((TextView) dialog.findViewById(R.id.yes)).setText("RATE US");
        ((TextView) dialog.findViewById(R.id.no)).setText("EXIT");
        dialog.findViewById(R.id.lout_rate_us).setOnClickListener(v -> {
            try {
                // When no app handles market links this throws ActivityNotFoundException, and the
                // store's web page opens instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });
        dialog.findViewById(R.id.lout_exit).setOnClickListener(v -> {
            // Dismissed before finishAffinity, which finishes this activity together with those
            // below it in the task.
            dialog.dismiss();
            activity.finishAffinity();
        });
        dialog.show();
    }
}
