/*
 * ad_click ignores isDone, so every outcome of the ad takes the same path. It writes
 * IsFirstTimeLaunch false into PrefManager's file with apply, then starts Home_Activity from the
 * welcome screen, which is not finished here.
 */
package translator.app.core.common.intro;

import android.content.Intent;

import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;
import chat.translatchat.hinditoenglish.appdatas.activity.WelcomeActivity;

import app.ads.sdk.InterstitialAdManager;

/**
 * Ends the intro once the interstitial is done: the intro is marked seen and the home screen opens.
 */
public class NextScreenCallback implements InterstitialAdManager.AdCallback {
    public final WelcomeActivity activity;

    public NextScreenCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ad_click(Boolean isDone) {
        new PrefManager(activity).preferences.edit().putBoolean("IsFirstTimeLaunch", false).apply();
        activity.startActivity(new Intent(activity, Home_Activity.class));
    }
}
