/*
 * Click handler that opens the first '$'-separated part of the stored "GameLink" preference in a
 * custom tab. The intent is pinned to the com.android.chrome package and launched from the
 * manager's current activity.
 */
package app.ads.appopen;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import chat.translatchat.hinditoenglish.Ads.AppOpenManager;

import app.ads.PrefsHelper;

public class ChromeTabButtonListener implements View.OnClickListener {
    public final AppOpenManager manager;

    public ChromeTabButtonListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        // With "x$y" stored, contents[0] is "x"; with no '$' at all, the whole value is the URL.
        String[] contents = PrefsHelper.getPref(manager.context, "GameLink").split("\\$");
        customTabsIntent.launchUrl(manager.currentActivity, Uri.parse(contents[0]));
    }
}
