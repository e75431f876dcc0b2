package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.util.common.helpers.RandomHelper;

import java.util.Objects;

/**
 * Opens the first "$"-separated entry of the "GameLink" pref in a Custom Tab limited to the
 * com.android.chrome package. Behaves the same as GameLinkTapHandler.
 */
public class GameLinkClickListener2 implements View.OnClickListener {

    public final Context context;

    public GameLinkClickListener2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {


        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        b.d.a.a_2 customTabsIntentBuilder = new b.d.a.a_2();


        // The intent is new, so this branch always runs.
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

        // String.split always returns at least one element, so GameLink[0] exists even for an
        // empty pref.
        customTabsIntent.a(context, Uri.parse(GameLink[0]));
    }
}
