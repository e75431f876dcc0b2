/*
 * Opens this app's own store web page through an ACTION_VIEW intent, with the URL built from
 * getPackageName(). If nothing can handle the intent, a long toast is shown instead.
 */
package app.ui.exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import chat.translatchat.hinditoenglish.SplashExit.App_Exit_Activity;

import app.util.RandomHelper;


public class RateAppListener implements View.OnClickListener {
    public final App_Exit_Activity activity;

    public RateAppListener(App_Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent implicitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(RandomHelper.newBuilder("https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString()));
        try {
            activity.startActivity(implicitIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }
}
