// Stand-in for StartApp (com.startapp.sdk.ads.nativead.NativeAdPreferences): what a native load asks for.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    /**
     * These values are kept but nothing reads them, unlike StartApp, whose loads use them.
     */
    private boolean autoBitmapDownload;
    private int primaryImageSize;

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        this.primaryImageSize = primaryImageSize;
        return this;
    }
}
