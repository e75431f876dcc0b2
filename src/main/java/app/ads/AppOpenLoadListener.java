package app.ads;

import com.sk.SDKX.AppcompactActivity;

public class AppOpenLoadListener extends e.e.b.b.a.u.a_2.a_3 {

    public final AdContext context;

    public AppOpenLoadListener(AdContext c) {
        this.context = c;
    }

    @Override
    public void a(e.e.b.b.a.m loadAdError) {
        AppcompactActivity.showQurekaDialog(context.appActivity, context.activity, context.callback);
    }

    @Override
    public void b(Object appOpenAd) {
        final e.e.b.b.a.u.a_2 ad = (e.e.b.b.a.u.a_2) appOpenAd;
        final InterstitialCallback cb = new InterstitialCallback(this);
        ad.c(context.activity);
        ad.b(cb);
    }
}
