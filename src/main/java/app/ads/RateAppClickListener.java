/*
 * Update-button handler that opens the app's own Play Store page, built from the activity's
 * package name. If no activity can handle the link, it shows a toast; either way it dismisses the
 * dialog and closes the app's task with finishAffinity.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.RandomHelper;

public class RateAppClickListener implements View.OnClickListener {
    public final AdContext context;
    public final Dialog dialog;

    public RateAppClickListener(AdContext context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse(RandomHelper.newBuilder("https://play.google.com/store/apps/details?id=")
                        .append(context.activity.getPackageName())
                        .toString()));
        try {
            context.appActivity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // This runs even when the store could not open, so the app always closes after the button
        // is pressed.
        dialog.dismiss();
        context.appActivity.finishAffinity();
    }
}
