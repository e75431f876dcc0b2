/*
 * Handles the ad-config reply at splash time. loadConfig must run first, because every branch
 * after it reads back the preferences it has just saved. Depending on those values, onResponse
 * shows a blocking update dialog, loads a splash interstitial or app-open ad, falls back to
 * showQurekaDialog, or reports to the SplashCallback at once. The load listeners it creates keep
 * this object and read its three fields to reach the activities and the callback.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;

import chat.translatchat.hinditoenglish.R;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sk.SDKX.AppcompactActivity;

import app.translate.util.AppUtils;

public class AdContext implements Response.Listener<String> {
    public final AppcompactActivity appActivity;
    public final Activity activity;
    public final SplashCallback callback;

    public AdContext(AppcompactActivity appActivity, Activity activity, SplashCallback cb) {
        this.appActivity = appActivity;
        this.activity = activity;
        this.callback = cb;
    }

    // The config reply: store it, then either ask for an update or run the splash ad, whose end
    // (or ads being off) hands over to the splash callback.
    @Override
    public void onResponse(String response) {
        AdsConfigLoader.loadConfig(AppUtils.fromJson(response, AppsResponse.class), activity, response);
        // If the stored version differs from the activity's currentAppVersion, the update dialog
        // is shown and neither a splash ad nor the callback runs from here.
        if (!PrefsHelper.getPref(activity, "version").equals(appActivity.currentAppVersion)) {
            Dialog dialog = new Dialog(activity);
            // The dialog can't be cancelled, so the only way out is the update button, whose
            // listener opens the store and closes the app.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_update);
            dialog.findViewById(R.id.btn_update).setOnClickListener(new RateAppClickListener(this, dialog));
            dialog.show();
        } else if (PrefsHelper.getPref(activity, "IsShowAds").equals("yes")) {
            String splashAds = PrefsHelper.getPref(activity, "Splash_Ads");
            if (splashAds.equals("inter")) {
                InterstitialAd.load(activity, PrefsHelper.getPref(activity, "Splash_Inter"), new AdRequest.Builder().build(), new InterstitialLoadListener(this));
            } else if (splashAds.equals("appopen")) {
                appActivity.adHolder = new AppOpenLoadListener(this);
                AppOpenAd.load(activity, PrefsHelper.getPref(activity, "Splash_Appopen"), new AdRequest.Builder().build(), 1, appActivity.adHolder);
            } else {
                // Any other Splash_Ads value, including an empty one, goes to showQurekaDialog.
                AppcompactActivity.showQurekaDialog(appActivity, activity, callback);
            }
        } else {
            callback.onResult(AppcompactActivity.isEligible(appActivity, activity));
        }
    }
}
