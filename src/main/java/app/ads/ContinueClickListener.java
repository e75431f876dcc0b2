/*
 * Click handler that closes the dialog, saves the adsLimit flag from AppcompactActivity.isEligible
 * and passes that check's result to the splash callback.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.sk.SDKX.AppcompactActivity;

public class ContinueClickListener implements View.OnClickListener {
    public final AppcompactActivity appActivity;
    public final Dialog dialog;
    public final Activity activity;
    public final SplashCallback callback;

    public ContinueClickListener(AppcompactActivity appActivity, Dialog dialog, Activity activity, SplashCallback cb) {
        this.appActivity = appActivity;
        this.dialog = dialog;
        this.activity = activity;
        this.callback = cb;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // isEligible is called twice, once for the saved flag and once for the callback, so each
        // value is a separate evaluation.
        PrefsHelper.saveBoolean(activity, "adsLimit", AppcompactActivity.isEligible(appActivity, activity));
        callback.onResult(AppcompactActivity.isEligible(appActivity, activity));
    }
}
