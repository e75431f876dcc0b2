/*
 * Same behavior as GameLinkClickListener2: each tap opens the first GameLink entry in a Custom Tab
 * bound to one browser package.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

public class GameLinkTapHandler implements View.OnClickListener {

    public final Context context;

    public GameLinkTapHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        CustomTabsIntent.Builder customTabsIntentBuilder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = customTabsIntentBuilder.build();

        // setPackage stops the system from offering a browser chooser and sends the intent only to
        // that package.
        customTabsIntent.intent.setPackage("com.android.chrome");

        // '$' is escaped because split takes a regex; only the text before the first '$' is
        // opened.
        String[] GameLink = PrefsHelper.getPref(context, "GameLink").split("\\$");
        customTabsIntent.launchUrl(context, Uri.parse(GameLink[0]));

    }
}
