// Stand-in for Google Mobile Ads (com.google.android.gms.ads.VideoController): the video of an ad's media.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    /** No ad here carries a video. */
    public boolean hasVideoContent() {
        return false;
    }

    /**
     * Kept but never called, as no video ever plays in this stub.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
