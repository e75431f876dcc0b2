/*
 * Robolectric tests of AdManager.showBackAd, each outcome going into results through the callback.
 * Settings are written with InterstitialAdManagerTest.store, whose defaults apply again on every
 * call. setUp resets AdManager's static counter, priority position and cached interstitial and
 * clears shown dialogs, so tests do not leak into each other.
 */
package app.ads;

import static app.ads.InterstitialAdManagerTest.*;
import static org.junit.Assert.*;

import android.app.*;
import androidx.appcompat.app.AppCompatActivity;
import chat.translatchat.hinditoenglish.R;
import com.startapp.sdk.adsbase.StartAppAd;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** The back-press ad, AdManager.showBackAd, on the no-fill stand-ins and the house ad. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private final List<Boolean> results = new ArrayList<>();

    private void back(String... prefs) {
        store(activity, prefs);
        AdManager.showBackAd(activity, results::add);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdManager.backCounter = 0;
        AdManager.priorityIndex = -1;
        AdManager.admobInterstitial = null;
        AdManager.loadFacebookInterstitial(activity);
        AdsConfigLoader.startAppAd = new StartAppAd(activity);
        ShadowDialog.reset();
    }

    @Test
    public void everyOtherBackPressFallsThroughToTheHouseAdWhoseCloseEndsTheFlow() {
        String[] prefs = {"IsBackAds", "yes", "Back_Counter", "1", "priority", "am,fb,st,qu"};
        // With Back_Counter 1 the first press skips the ad: true arrives at once and no dialog is
        // made.
        back(prefs);
        assertEquals(Arrays.asList(true), results);
        assertNull(ShadowDialog.getLatestDialog());
        // The second press tries am, fb and st, all failing, and reaches qu, the house dialog,
        // with the loader hidden and no new result.
        back(prefs);
        Dialog house = ShadowDialog.getLatestDialog();
        assertFalse(AdManager.loaderDialog.isShowing());
        assertPictureOpensGame(house);
        assertEquals(1, results.size());
        // Closing the house ad delivers the second true.
        house.findViewById(R.id.qurekaAdsClose).performClick();
        assertFalse(house.isShowing());
        assertEquals(Arrays.asList(true, true), results);
    }

    @Test
    public void backAdsOffOrAllNetworksFailingEndAtOnce() {
        back("IsBackAds", "no", "priority", "qu");
        // IsShowAds no also ends at once; the next store call sets it back to yes.
        back("IsBackAds", "yes", "IsShowAds", "no", "priority", "qu");
        assertNull(ShadowDialog.getLatestDialog());
        // st and am both fail and, with no qu entry, the flow ends with true and no dialog.
        back("IsBackAds", "yes", "Back_Counter", "0", "priority", "st,am");
        assertEquals(Arrays.asList(true, true, true), results);
        assertFalse(AdManager.loaderDialog.isShowing());
    }

    @Test
    public void fixKeepsTheOrderAndOtherwiseTheHeadRotates() {
        String[] fix = {"IsBackAds", "yes", "Back_Counter", "0", "priority", "qu,am,st"};
        back(fix);
        back(fix);
        assertEquals(Arrays.asList("qu", "am", "st"), AdManager.priorityList);
        // An empty priorit_type turns on rotation, after which the list changes from press to
        // press, as the notes below record.
        String[] rotate = {"IsBackAds", "yes", "Back_Counter", "0", "priority", "qu,am,st", "priorit_type", ""};
        back(rotate);
        back(rotate);
        assertEquals(Arrays.asList("qu", "st"), AdManager.priorityList); // am led and failed
        back(rotate);
        assertEquals(Arrays.asList("qu", "am"), AdManager.priorityList); // st led and failed
    }
}
