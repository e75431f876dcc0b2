package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.util.common.helpers.RandomHelper;

import java.util.Objects;

/**
 * Bound to the call-to-action button; it opens the same link as GameLinkClickListener2.
 */
public class GameLinkTapHandler implements View.OnClickListener {

    public final Context context;

    public GameLinkTapHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {


        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        b.d.a.a_2 customTabsIntentBuilder = new b.d.a.a_2();


        // Always true for a freshly created intent.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            RandomHelper.putSession("android.support.customtabs.extra.SESSION", null, intent);
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);


        Objects.requireNonNull(customTabsIntentBuilder);
        intent.putExtras(new Bundle());

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        b.d.a.d_2 customTabsIntent = new b.d.a.d_2(intent, null);

        customTabsIntent.a.setPackage("com.android.chrome");

        String[] GameLink = PrefsHelper.getPref(context, "GameLink").split("\\$");
        // split returns at least one element, so index 0 is always present.
        customTabsIntent.a(context, Uri.parse(GameLink[0]));

    }
}
