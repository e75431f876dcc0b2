/*
 * Opens the stored GameLink in a Chrome custom tab when clicked.
 */
package app.ads;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.sk.SDKX.AppcompactActivity;

public class CustomTabClickListener implements View.OnClickListener {
    public final AppcompactActivity appActivity;

    public CustomTabClickListener(AppcompactActivity appActivity) {
        this.appActivity = appActivity;
    }
    @Override
    public void onClick(View view) {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        // Pinning the package makes the tab open only in Chrome; if Chrome is absent, the
        // ActivityNotFoundException from launchUrl is not caught here.
        customTabsIntent.intent.setPackage("com.android.chrome");

        // The stored link may carry extra parts after a '$'; only the first is opened.
        final String[] temp = PrefsHelper.getPref(appActivity, "GameLink").split("\\$");
        // For a stored value "a$b", temp is {"a", "b"} and "a" is opened; an unset link gives
        // {""}.
        customTabsIntent.launchUrl(appActivity, Uri.parse(temp[0]));

    }
}
