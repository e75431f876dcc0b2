// Stand-in for Audience Network (com.facebook.ads.AdOptionsView): the ad-choices strip of a native ad;
// it stays empty here.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * Ignores both ad arguments, whereas the SDK fills this view from them.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
