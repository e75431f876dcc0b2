/*
 * Robolectric tests of InterstitialAdManager.showInterstitial. Settings are written as the config
 * reply would leave them, the networks named in priority are tried in turn, and each finished flow
 * adds one Boolean to results. store and assertPictureOpensGame are static so that AdManagerTest
 * and NativeAdManagerTest can reuse them. setUp clears the static counter, priority position and
 * cached interstitial and builds new network objects, since these statics survive between tests.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.ads.sdk.InterstitialAdManager;
import chat.translatchat.hinditoenglish.R;
import com.startapp.sdk.adsbase.StartAppAd;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** Interstitials through InterstitialAdManager.showInterstitial on the no-fill stand-ins and the house ad. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private Activity activity;
    private final List<Boolean> results = new ArrayList<>();

    /** Stores settings as the config reply would; the given pairs override the defaults. */
    static void store(Activity activity, String... pairs) {
        // The defaults turn ads on, skip no turns (counter 0), show the loader and keep the
        // priority order fixed; GameLink holds two entries split by '$'.
        String[] defaults = {"IsShowAds", "yes", "Inter_Counter", "0", "loader", "yes", "priorit_type", "fix",
                "GameLink", "https://game.example/play$https://game.example/other"};
        // Defaults are written first and the given pairs after them, so a later value for the same
        // key wins; an odd count makes p[i + 1] throw ArrayIndexOutOfBoundsException.
        for (String[] p : new String[][]{defaults, pairs})
            for (int i = 0; i < p.length; i += 2) PrefsHelper.saveString(activity, p[i], p[i + 1]);
    }

    /** Clicks the house dialog's picture: a custom tab on GameLink's first '$' entry, in Chrome. */
    static void assertPictureOpensGame(Dialog house) {
        house.findViewById(R.id.qurekaAdLayout).performClick();
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://game.example/play", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        // The picture click leaves the dialog open; only its close button ends the flow.
        assertTrue(house.isShowing());
    }

    private void show() {
        InterstitialAdManager.showInterstitial(activity, results::add);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InterstitialAdManager.counter = 0;
        InterstitialAdManager.priorIndex = -1;
        InterstitialAdManager.admobInterstitial = null;
        AdsConfigLoader.startAppAd = new StartAppAd(activity);
        InterstitialAdManager.initializeFacebookAd(activity);
        ShadowDialog.reset();
    }

    @Test
    public void failingNetworksFallThroughToTheHouseAdWhoseCloseEndsTheFlow() {
        store(activity, "priority", "am,fb,st,qu");
        show();
        // showInterstitial returns before any network answers; idling the main looper delivers the
        // failures until qu's house dialog appears.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog house = ShadowDialog.getLatestDialog();
        assertTrue(house.isShowing());
        // The loader is hidden once the house ad is up, and results stays empty until the dialog
        // is closed.
        assertFalse(InterstitialAdManager.dialog.isShowing());
        assertPictureOpensGame(house);
        assertTrue(results.isEmpty());
        house.findViewById(R.id.qurekaAdsClose).performClick();
        assertFalse(house.isShowing());
        assertEquals(Arrays.asList(true), results);
    }

    @Test
    public void adsOffAndSkippedTurnsEndAtOnceAndTheLastFailureEndsTheFlow() {
        store(activity, "IsShowAds", "no", "priority", "qu");
        show();
        // With Inter_Counter 2 the next two turns skip the ad, each adding true at once.
        store(activity, "Inter_Counter", "2", "priority", "qu");
        show();
        show();
        assertEquals(3, results.size());
        assertNull(ShadowDialog.getLatestDialog());
        show(); // the third turn shows the ad
        assertEquals(3, results.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Resetting counter makes the next turn show an ad. am and st both fail and there is no qu
        // entry, so the flow ends with a fourth true and the loader hidden.
        InterstitialAdManager.counter = 0;
        store(activity, "priority", "am,st");
        show();
        assertEquals(Arrays.asList(true, true, true, true), results);
        assertFalse(InterstitialAdManager.dialog.isShowing());
    }

    @Test
    public void withTheRegionCheckOnlyTheAdsLimitStoredAtTheSplashLetsTurnsSkip() {
        store(activity, "isCCheck", "yes", "Inter_Counter", "1", "priority", "qu");
        show(); // no adsLimit stored: straight to the ad
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.reset();
        PrefsHelper.saveBoolean(activity, "adsLimit", true); // as the splash house dialog's continue stores it
        // With counter back at 0 and Inter_Counter 1, this turn is skipped with true now that
        // adsLimit is stored.
        InterstitialAdManager.counter = 0;
        show();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList(true), results);
    }

    @Test
    public void fixKeepsTheOrderAndOtherwiseTheHeadRotates() {
        store(activity, "priority", "qu,am,st");
        show();
        show();
        assertEquals(Arrays.asList("qu", "am", "st"), InterstitialAdManager.priortyList);
        // Clearing priorit_type switches to rotation; the first turn after the switch still
        // reports the stored order.
        store(activity, "priorit_type", "", "priority", "qu,am,st");
        show();
        assertEquals(Arrays.asList("qu", "am", "st"), InterstitialAdManager.priortyList);
        show();
        assertEquals(Arrays.asList("qu", "st"), InterstitialAdManager.priortyList); // am led and failed
        show();
        assertEquals(Arrays.asList("qu", "am"), InterstitialAdManager.priortyList); // st led and failed
    }
}
