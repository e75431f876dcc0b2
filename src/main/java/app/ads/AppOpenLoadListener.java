/*
 * Load callback for the splash app-open ad. On failure it hands the AdContext's activities and
 * callback to showQurekaDialog; on success it shows the ad and attaches an InterstitialCallback,
 * which finishes the splash flow.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sk.SDKX.AppcompactActivity;

public class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {

    public final AdContext context;

    public AppOpenLoadListener(AdContext c) {
        this.context = c;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppcompactActivity.showQurekaDialog(context.appActivity, context.activity, context.callback);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        ad.show(context.activity);
        ad.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
