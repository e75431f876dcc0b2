/*
 * Click handler that starts App_Main2_Activity from App_Main_Activity. Unlike the exit-screen
 * handler, it does not finish the current activity, so that activity stays on the back stack.
 */
package app.ui.exit;

import android.content.Intent;
import android.view.View;

import chat.translatchat.hinditoenglish.SplashExit.App_Main2_Activity;
import chat.translatchat.hinditoenglish.SplashExit.App_Main_Activity;

public class OpenMainListener implements View.OnClickListener {
    public final App_Main_Activity activity;

    public OpenMainListener(App_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, App_Main2_Activity.class));
    }
}
