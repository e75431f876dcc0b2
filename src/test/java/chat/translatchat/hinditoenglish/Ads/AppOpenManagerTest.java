/*
 * Drives MyApp's AppOpenManager by calling onStart directly, with the ad settings saved through
 * PrefsHelper, then checks what appears over the running activity. With priority "qu" the house
 * dialog shows whether or not an AppOpenAd is loaded. With "am" the loaded ad is shown, and the
 * house dialog appears only after the ad reports that it failed to show. assertHouseDialogIn
 * closes each dialog, so the next check sees a new one.
 */
package chat.translatchat.hinditoenglish.Ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.ads.PrefsHelper;
import chat.translatchat.hinditoenglish.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** The house app-open ad MyApp's AppOpenManager shows when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void quPriorityShowsTheHouseDialogInTheCurrentActivityAndContinueClosesIt() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        PrefsHelper.saveString(app, "IsShowAds", "yes");
        PrefsHelper.saveString(app, "priority", "qu");
        // GameLink holds links joined by "$", and the house dialog opens only the first of them.
        PrefsHelper.saveString(app, "GameLink", "https://game.example/play$https://game.example/other");
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        app.appOpenManager.onStart(); // what ProcessLifecycleOwner calls on ON_START
        // Runs the work onStart posted to the main looper, so the dialog exists before the test
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertHouseDialogIn(activity);

        // With an ad loaded, "qu" still shows the house dialog; another priority shows the ad, and
        // when that fails to show, the house dialog comes instead.
        FullScreenContentCallback[] shown = new FullScreenContentCallback[1];
        // The fake ad does nothing on show and keeps the callback the manager registers, so the
        // test can report a show failure by hand.
        app.appOpenManager.appOpenAd = new AppOpenAd() {
            public void show(Activity host) { }
            public void setFullScreenContentCallback(FullScreenContentCallback c) { shown[0] = c; }
        };
        app.appOpenManager.onStart();
        assertHouseDialogIn(activity);
        PrefsHelper.saveString(app, "priority", "am");
        app.appOpenManager.onStart();
        shown[0].onAdFailedToShowFullScreenContent(null);
        assertHouseDialogIn(activity);
    }

    private static void assertHouseDialogIn(Activity activity) {
        Dialog house = ShadowDialog.getLatestDialog();
        assertTrue(house.isShowing());
        // The dialog's context wraps the activity itself, which shows the dialog was built on the
        // foreground activity and not on the application.
        assertSame(activity, ((ContextWrapper) house.getContext()).getBaseContext());
        house.findViewById(R.id.rl_qureka).performClick();
        // The link intent is recorded on the application's shadow, and it names a fixed package as
        // well as the first GameLink URL.
        Intent tab = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://game.example/play", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        house.findViewById(R.id.ll_continue).performClick();
        assertFalse(house.isShowing());
    }
}
