/*
 * Click handler that behaves like the game-link tap in the app-open fallback dialog: it reads
 * "GameLink" from the preferences and opens its first part through the custom-tabs library.
 */
package app.ads.appopen;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import chat.translatchat.hinditoenglish.Ads.AppOpenManager;

import app.ads.PrefsHelper;

public class ChromeTabClickListener implements View.OnClickListener {
    public final AppOpenManager manager;

    public ChromeTabClickListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        // Opens the stored game link in a Chrome custom tab
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        // setPackage restricts the intent to that single package instead of letting the system
        // pick a browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        // The escaped '$' is matched literally, so "x$y" opens "x".
        String[] contents = PrefsHelper.getPref(manager.context, "GameLink").split("\\$");
        customTabsIntent.launchUrl(manager.currentActivity, Uri.parse(contents[0]));
    }
}
