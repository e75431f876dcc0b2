/*
 * Full-screen callback for the splash app-open ad. When the ad is dismissed, it saves adsLimit and
 * ends the splash flow through the AdContext's callback. If the ad fails to show, it falls back to
 * showQurekaDialog, and the shown event does nothing.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sk.SDKX.AppcompactActivity;

public class InterstitialCallback extends FullScreenContentCallback {
    public final AppOpenLoadListener owner;

    public InterstitialCallback(AppOpenLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Activity activity = owner.context.activity;
        // isEligible runs twice here, once for the saved flag and once for the callback.
        PrefsHelper.saveBoolean(activity, "adsLimit", AppcompactActivity.isEligible(owner.context.appActivity, activity));
        AdContext ctx = owner.context;
        ctx.callback.onResult(AppcompactActivity.isEligible(ctx.appActivity, ctx.activity));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        final AdContext ctx = owner.context;
        AppcompactActivity.showQurekaDialog(ctx.appActivity, ctx.activity, ctx.callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
