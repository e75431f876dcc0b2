package app.ads;

import android.app.Activity;

import com.sk.SDKX.AppcompactActivity;

public class AdContext implements e.b.b.p.b_2<String> {
    public final AppcompactActivity appActivity;
    public final Activity activity;
    public final SplashCallback callback;

    public AdContext(AppcompactActivity appActivity, Activity activity, SplashCallback cb) {
        this.appActivity = appActivity;
        this.activity = activity;
        this.callback = cb;
    }

}
