package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import app.util.RandomHelper;

/**
 * Opens the first "$"-separated GameLink URL in a Custom Tab pinned to Chrome.
 */
public class GameLinkClickListener implements View.OnClickListener {

    public final Context context;

    public GameLinkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        b.d.a.a_2 builder = new b.d.a.a_2();

        // The session extra key must be present for a browser to treat the intent as a Custom Tab.
        // A null value opens it without a session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION"))
            RandomHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Objects.requireNonNull(builder);

        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        b.d.a.d_2 customTabsIntent = new b.d.a.d_2(intent, null);
        customTabsIntent.a.setPackage("com.android.chrome"); //optional
        String[] split = PrefsHelper.getPref(context, "GameLink").split("\\$");
        customTabsIntent.a(context, Uri.parse(split[0]));
    }
}
