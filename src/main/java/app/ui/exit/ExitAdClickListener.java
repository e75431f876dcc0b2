/*
 * On click, asks InterstitialAdManager to show an interstitial over the exit activity. When its
 * callback fires, it opens App_Main2_Activity and finishes the exit activity.
 */
package app.ui.exit;

import android.content.Intent;
import android.view.View;

import chat.translatchat.hinditoenglish.SplashExit.App_Exit_Activity;
import chat.translatchat.hinditoenglish.SplashExit.App_Main2_Activity;

import app.ads.sdk.InterstitialAdManager;

public class ExitAdClickListener implements View.OnClickListener {
    public final App_Exit_Activity activity;

    public ExitAdClickListener(App_Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InterstitialAdManager.showInterstitial(activity, new InterstitialAdManager.AdCallback() {
            @Override
            public void ad_click(Boolean val) {
                // val is not checked, so navigation happens whatever result the callback reports.
                activity.startActivity(new Intent(activity, App_Main2_Activity.class));
                // Finishing here removes the exit screen from the back stack, so back from the new
                // screen does not return to it.
                activity.finish();
            }
        });
    }
}
