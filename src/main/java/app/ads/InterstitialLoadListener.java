package app.ads;

import android.util.Log;

import com.sk.SDKX.AppcompactActivity;

public class InterstitialLoadListener extends e.e.b.b.a.z.b_2 {
    public final AdContext context;

    public InterstitialLoadListener(AdContext context) {
        this.context = context;
    }

    @Override
    public void a(e.e.b.b.a.m m) {
        Log.i("AdmobInter", m.b);
        AppcompactActivity.showQurekaDialog(context.appActivity, context.activity, context.callback);
    }

    @Override
    public void b(Object obj) {
        e.e.b.b.a.z.a_2 ad = (e.e.b.b.a.z.a_2) obj;
        Log.i("AdmobInter", "onAdLoaded");
        ad.b(new InterstitialShowCallback(this));
        ad.d(context.activity);
    }
}
