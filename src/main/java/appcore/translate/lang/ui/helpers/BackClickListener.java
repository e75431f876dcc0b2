/*
 * Same behaviour as BackButtonListener: a click calls the held activity's onBackPressed, so any
 * custom back handling there also applies here.
 */
package appcore.translate.lang.ui.helpers;

import android.app.Activity;
import android.view.View;

/**
 * The screen's back button behaves as the system back key.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
