/*
 * Click handler that forwards the click to the exit activity's onBackPressed, so the button acts
 * like the system back key.
 */
package app.ui.exit;

import android.view.View;

import chat.translatchat.hinditoenglish.SplashExit.App_Exit_Activity;

public class BackPressListener implements View.OnClickListener {
    public final App_Exit_Activity activity;

    public BackPressListener(App_Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
