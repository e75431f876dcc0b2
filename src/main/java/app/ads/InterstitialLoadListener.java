/*
 * Load callback for the splash interstitial: a failed load is logged and handed to
 * showQurekaDialog, and a loaded ad gets an InterstitialShowCallback and is shown.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sk.SDKX.AppcompactActivity;

public class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final AdContext context;

    public InterstitialLoadListener(AdContext context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError m) {
        Log.i("AdmobInter", m.getMessage());
        AppcompactActivity.showQurekaDialog(context.appActivity, context.activity, context.callback);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.i("AdmobInter", "onAdLoaded");
        // The callback is attached before show, so the dismissal that ends the splash flow is
        // reported.
        ad.setFullScreenContentCallback(new InterstitialShowCallback(this));
        ad.show(context.activity);
    }
}
