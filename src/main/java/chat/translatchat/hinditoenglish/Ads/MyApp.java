/*
 * Runs once per process, before any activity starts, creating the AppOpenManager and keeping it in
 * a public field for the life of the process.
 */
package chat.translatchat.hinditoenglish.Ads;

import android.app.Application;

/**
 * The app's Application class: on start it makes the AppOpenManager, which registers itself for
 * activity callbacks and the process lifecycle.
 */
public class MyApp extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this, this);
    }
}
