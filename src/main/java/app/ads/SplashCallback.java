package app.ads;

// Callback handed on to the splash screen once the ads are done.
public interface SplashCallback {
    void onResult(boolean success);
}
