/*
 * Forwards a tap to the held activity's onBackPressed, so the button follows whatever back
 * handling that activity defines, including any override.
 */
package chat.translatchat.hinditoenglish.appdatas.Kidsplan.a;

import android.app.Activity;
import android.view.View;

/** The kids' menu back button: goes back as the Back key does. */
public class MenuBackClickListener implements View.OnClickListener {
    public final Activity activity;

    public MenuBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
