// Stand-in for StartApp (com.startapp.sdk.adsbase.StartAppSDK): no SDK to start.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
