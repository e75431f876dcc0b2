/*
 * Checks the home screen's navigation by tapping its buttons and reading which activity each tap
 * starts. The map, translate and kids buttons open their screens directly, and back goes to
 * App_Main2_Activity. The camera and gallery buttons pass two gates before opening MyCrop: first
 * every permission in the activity's permissions array, then an active network. The second test
 * grants permissions in two steps and swaps the network state to walk through both gates in order.
 */
package chat.translatchat.hinditoenglish.appdatas.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.SplashExit.App_Main2_Activity;
import chat.translatchat.hinditoenglish.appdatas.Kidsplan.a.Menu_Activity;
import chat.translatchat.hinditoenglish.appdatas.Transalate.TranslateActivity;
import chat.translatchat.hinditoenglish.appdatas.cam_gall.MyCrop;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Idling the main looper runs any work the click posted, so the started intent can be read.
     * getNextStartedActivity removes the intent it returns, so each tap sees only its own intent,
     * or null when nothing was started.
     */
    private static Intent tap(Home_Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * A null intent fails here with a NullPointerException rather than an assertion message.
     */
    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachButtonOpensItsScreenAndBackOpensTheMainScreen() {
        Home_Activity a = Robolectric.buildActivity(Home_Activity.class).setup().get();
        assertOpens(MainActivity.class, tap(a, R.id.start));
        assertOpens(TranslateActivity.class, tap(a, R.id.chattranslate));
        assertOpens(Menu_Activity.class, tap(a, R.id.kidstranslate));
        a.onBackPressed();
        assertOpens(App_Main2_Activity.class, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void cameraAndGalleryNeedEveryPermissionThenTheNetwork() {
        Home_Activity a = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // Three of the four granted: the tap asks for them all and opens nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // With one permission missing, the tap's only started intent is the permission request
        // itself.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(a, R.id.buttonCamera).getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The request asks for the whole permissions array, not just the missing one.
        assertEquals(101, asked.requestCode);
        assertArrayEquals(a.permissions, asked.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(a.permissions);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline, so the tap shows a toast and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(tap(a, R.id.btnGallery));
        assertEquals("Need Internet Connection", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent camera = tap(a, R.id.buttonCamera);
        assertOpens(MyCrop.class, camera);
        assertTrue(camera.getBooleanExtra("camera", false));
        Intent gallery = tap(a, R.id.btnGallery);
        assertOpens(MyCrop.class, gallery);
        // The default of true means a missing extra fails this check instead of passing by chance.
        assertFalse(gallery.getBooleanExtra("camera", true));
    }
}
