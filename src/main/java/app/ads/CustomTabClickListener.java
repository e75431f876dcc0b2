package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sk.SDKX.AppcompactActivity;

import java.util.Objects;

public class CustomTabClickListener implements View.OnClickListener {
    public final AppcompactActivity appActivity;

    public CustomTabClickListener(AppcompactActivity appActivity) {
        this.appActivity = appActivity;
    }
    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        final b.d.a.a_2 builder = new b.d.a.a_2();
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            e.b.a.a.a_2.w("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Objects.requireNonNull(builder);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        b.d.a.d_2 customTabsIntent = new b.d.a.d_2(intent, null);
        customTabsIntent.a.setPackage("com.android.chrome");

        // The stored link may carry extra parts after a '$'; only the first is opened.
        final String[] temp = PrefsHelper.getPref(appActivity, "GameLink").split("\\$");
        customTabsIntent.a(appActivity, Uri.parse(temp[0]));

    }
}
