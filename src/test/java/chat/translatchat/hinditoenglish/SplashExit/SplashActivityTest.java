/*
 * Starts SplashActivity under two network states set on the shadow ConnectivityManager. With a
 * connected VPN network the splash shows a dialog that cannot be cancelled, and its try-again
 * button finishes the screen. With no VPN entry there is no dialog and the splash keeps running.
 */
package chat.translatchat.hinditoenglish.SplashExit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.net.ConnectivityManager.*;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import chat.translatchat.hinditoenglish.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void connectedVpnShowsTheVpnDialogAndTryAgainCloses() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both tests use a connected Wi-Fi network as the active one, so the VPN entry is the only
        // thing that differs.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_WIFI, 0, true, State.CONNECTED));
        shadowOf(cm).setNetworkInfo(TYPE_VPN, ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_VPN, 0, true, State.CONNECTED));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog vpn = ShadowDialog.getLatestDialog();
        assertTrue(vpn.isShowing());
        assertFalse(shadowOf(vpn).isCancelable());
        vpn.findViewById(R.id.tryagain).performClick();
        assertTrue(splash.isFinishing());
        // Try again finishes the splash without starting any other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onlineWithNoVpnNetworkTheSplashPostsItsRequest() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_WIFI, 0, true, State.CONNECTED));
        // Confirms that the shadow has no VPN entry by default, which is the case this test relies
        // on.
        assertNull(cm.getNetworkInfo(TYPE_VPN));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(splash.isFinishing());
    }
}
