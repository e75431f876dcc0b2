package app.ads.appopen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import chat.translatchat.hinditoenglish.Ads.AppOpenManager;

import app.ads.PrefsHelper;
import app.util.RandomHelper;

import java.util.Objects;

/**
 * Opens the GameLink preference in a custom tab tied to the Chrome package, using only the part
 * before the first '$'.
 */
public class ChromeTabClickListener implements View.OnClickListener {
    public final AppOpenManager manager;

    public ChromeTabClickListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        // Opens the stored game link in a Chrome custom tab
        Intent intent = new Intent(Intent.ACTION_VIEW);


        b.d.a.a_2 intentBuilder = new b.d.a.a_2();
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            RandomHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Objects.requireNonNull(intentBuilder);
        Bundle menuItemsBundle = new Bundle();
        intent.putExtras(menuItemsBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        b.d.a.d_2 customTabsIntent = new b.d.a.d_2(intent, null);
        // Restricting the view intent to this package keeps other browsers from being offered.
        customTabsIntent.a.setPackage("com.android.chrome");
        // Only the text before the first '$' is opened, so "a$b" opens "a". A value with no '$' is
        // used whole.
        String[] contents = PrefsHelper.getPref(manager.context, "GameLink").split("\\$");
        customTabsIntent.a(manager.context, Uri.parse(contents[0]));
    }
}
