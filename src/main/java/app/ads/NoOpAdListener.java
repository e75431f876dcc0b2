package app.ads;

/**
 * Callback that does nothing; showNativeAd hands it to the ad's controller so no event needs
 * handling.
 */
public class NoOpAdListener extends e.e.b.b.a.r.a_2 {
    @Override
    public void a() {
    }
}
