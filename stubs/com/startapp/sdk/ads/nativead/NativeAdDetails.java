// Stand-in for StartApp (com.startapp.sdk.ads.nativead.NativeAdDetails): one native ad's assets.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {
    Bitmap getImageBitmap();

    Bitmap getSecondaryImageBitmap();

    String getTitle();

    String getDescription();

    void registerViewForInteraction(View view);
}
