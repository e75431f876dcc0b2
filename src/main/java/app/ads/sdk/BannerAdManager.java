/*
 * Thin static entry points for a screen's banner slot: one shows a "small" native ad through
 * NativeAdManager's priority logic, and the other preloads an AdMob native ad by list index.
 */
package app.ads.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.NativeAdManager;

/**
 * Banner slot of a screen. The banner is NativeAdManager's "small" native ad, shown in the
 * screen's banner container by the configured network priority.
 */
public class BannerAdManager {

    public static void showByPriority(Activity activity, ViewGroup bannerContainer) {
        NativeAdManager.showAds(activity, bannerContainer, "small");
    }

    /** Loads the AdMob native ad from position index of the native id list. */
    public static void loadNative(Activity activity, int index) {
        NativeAdManager.loadAdMobNativeAd(activity, index);
    }
}
