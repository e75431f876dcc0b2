/*
 * Closes the app on click: finish ends this activity, finishAffinity also ends the activities
 * below it in the task, and then the dialog is dismissed.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.sk.SDKX.AppcompactActivity;

public class ExitClickListener implements View.OnClickListener {

    public final AppcompactActivity activity;
    public final Dialog dialog;

    public ExitClickListener(AppcompactActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.finishAffinity();
        dialog.dismiss();
    }
}
