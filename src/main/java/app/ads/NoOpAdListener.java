/*
 * Video lifecycle callback with an empty video-end handler, attached to AdMob native ads that have
 * video.
 */
package app.ads;

public class NoOpAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }
}
