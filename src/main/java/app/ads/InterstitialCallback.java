package app.ads;

import android.app.Activity;

import chat.translatchat.hinditoenglish.SplashExit.SplashActivity;

import com.sk.SDKX.AppcompactActivity;

public class InterstitialCallback extends e.e.b.b.a.l {
    public final AppOpenLoadListener owner;

    public InterstitialCallback(AppOpenLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        Activity activity = owner.context.activity;
        PrefsHelper.saveBoolean(activity, "adsLimit", AppcompactActivity.isEligible(owner.context.appActivity, activity));
        AdContext ctx = owner.context;
        final SplashCallback callback = ctx.callback;
        boolean eligible = AppcompactActivity.isEligible(ctx.appActivity, ctx.activity);
        ((SplashActivity.AdsCallback) callback).onAdsFinished(eligible);
    }

    @Override
    public void b(e.e.b.b.a.a_2 adError) {
        final AdContext ctx = owner.context;
        AppcompactActivity.showQurekaDialog(ctx.appActivity, ctx.activity, ctx.callback);
    }

    @Override
    public void c() {
    }
}
