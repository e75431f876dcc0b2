/*
 * Opens the first entry of the GameLink preference in a Custom Tab limited to one browser package,
 * reading the preference again on every click.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

public class GameLinkClickListener2 implements View.OnClickListener {

    public final Context context;

    public GameLinkClickListener2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        CustomTabsIntent.Builder customTabsIntentBuilder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = customTabsIntentBuilder.build();

        customTabsIntent.intent.setPackage("com.android.chrome");
        // split takes a regex, so "\\$" splits on a literal '$'; only the first part is opened, so
        // "x$y" opens "x".
        String[] GameLink = PrefsHelper.getPref(context, "GameLink").split("\\$");

        customTabsIntent.launchUrl(context, Uri.parse(GameLink[0]));
    }
}
