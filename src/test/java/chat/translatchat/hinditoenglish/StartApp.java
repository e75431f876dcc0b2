/*
 * Runs one Robolectric launch: it confirms the manifest's application class, sets the VPN network
 * state, builds the launcher activity, and prints which screen the app ends on.
 */
package chat.translatchat.hinditoenglish;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import chat.translatchat.hinditoenglish.Ads.MyApp;
import chat.translatchat.hinditoenglish.SplashExit.SplashActivity;

/**
 * Starts the app the way Android does: the Application class from the manifest, then the launcher
 * activity, on a phone whose VPN network is not connected. Prints the screen it reaches. The config
 * request it posts goes to the dead proxy on this machine that the pom gives every test run.
 * README: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsOnTheSplashScreen() {
        // Robolectric builds the application named in the manifest, so this confirms MyApp is the
        // one in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The VPN entry exists but is disconnected, unlike the connected entry that makes the
        // splash show its VPN dialog.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_VPN, 0, true,
                NetworkInfo.State.DISCONNECTED));

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Started activities are recorded on the application's shadow, so null means the splash
        // has not moved on to another screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Prints the splash's own name when nothing was started, and otherwise the short class
        // name of the screen it opened. The assertion below requires the first case.
        System.out.println("The app is on " + (next == null
                ? screen.getClass().getSimpleName() : next.getComponent().getShortClassName()));
        assertNull(next);
    }
}
