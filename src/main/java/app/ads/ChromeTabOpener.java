/*
 * Opens the first '$'-separated link stored under "GameLink" in a custom tab pinned to the named
 * browser package; showAdByType attaches it to the whole "qu" ad layout, so a tap anywhere opens
 * the link.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

public class ChromeTabOpener implements View.OnClickListener {

    public final Context context;

    public ChromeTabOpener(Context context){
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        String[] url = PrefsHelper.getPref(context, "GameLink").split("\\$");
        customTabsIntent.launchUrl(context, Uri.parse(url[0]));
    }
}
