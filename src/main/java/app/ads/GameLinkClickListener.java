/*
 * Click handler that opens the link saved under the "GameLink" preference in a Custom Tab, reading
 * the preference fresh on each click.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

public class GameLinkClickListener implements View.OnClickListener {

    public final Context context;

    public GameLinkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        // Pins the tab to Chrome instead of letting the system pick a browser.
        customTabsIntent.intent.setPackage("com.android.chrome"); //optional
        // Only the text before the first "$" is opened, so "a$b" opens "a"; without a "$", the
        // whole value is used.
        String[] split = PrefsHelper.getPref(context, "GameLink").split("\\$");
        customTabsIntent.launchUrl(context, Uri.parse(split[0]));
    }
}
