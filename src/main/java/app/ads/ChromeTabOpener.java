package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.Objects;

public class ChromeTabOpener implements View.OnClickListener {

    public final Context context;

    public ChromeTabOpener(Context context){
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        b.d.a.a_2 builder = new b.d.a.a_2();
        // A fresh intent never has this extra, so the session key is always added with a null
        // binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Objects.requireNonNull(builder);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        b.d.a.d_2 customTabsIntent = new b.d.a.d_2(intent, null);
        customTabsIntent.a.setPackage("com.android.chrome");
        // GameLink may hold several '$'-separated links. Only the first is opened, inside Chrome.
        String[] url = PrefsHelper.getPref(context, "GameLink").split("\\" + "$");
        customTabsIntent.a(context, Uri.parse(url[0]));
    }
}
