/*
 * Robolectric tests that hand NativeAdManager or BannerAdManager a FrameLayout whose only child is
 * a placeholder view, then check whether an ad layout has replaced it. Settings come from
 * InterstitialAdManagerTest.store, and setUp clears the static cached native ad and priority
 * position.
 */
package app.ads;

import static app.ads.InterstitialAdManagerTest.store;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import app.ads.sdk.BannerAdManager;
import chat.translatchat.hinditoenglish.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Native and banner slots: NativeAdManager.showAds and BannerAdManager.showByPriority. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
    private Activity activity;
    private FrameLayout container;
    private View placeholder;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        placeholder = new View(activity);
        container.addView(placeholder);
        activity.setContentView(container);
        NativeAdManager.admobNativeAd = null;
        NativeAdManager.priorityIndex = -1;
    }

    private int mediaHeightDp() {
        View media = container.getChildAt(0).findViewById(R.id.ad_media);
        // Converts the media view's layout height from pixels to dp by the display density and
        // rounds, so the checks hold at any density; for example 320 px at density 2.0 gives 160.
        return Math.round(media.getLayoutParams().height / activity.getResources().getDisplayMetrics().density);
    }

    @Test
    public void failingNetworksFallThroughToTheFullHouseAdWhichOpensTheGame() {
        store(activity, "priority", "am,fb,st,qu");
        // "full" asks for the large layout; idling delivers the earlier networks' failures before
        // qu fills the slot.
        NativeAdManager.showAds(activity, container, "full");
        shadowOf(Looper.getMainLooper()).idle();

        // The placeholder is replaced, not joined: there is still one child, now the ad, with a
        // 160 dp media area.
        assertEquals(1, container.getChildCount());
        assertNotSame(placeholder, container.getChildAt(0));
        assertEquals(160, mediaHeightDp());
        // Both the whole-ad click area and the call-to-action button open GameLink's first entry
        // in a custom tab.
        for (int id : new int[]{R.id.fullcick, R.id.ad_call_to_action}) {
            container.getChildAt(0).findViewById(id).performClick();
            Intent tab = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals("https://game.example/play", tab.getDataString());
            assertEquals("com.android.chrome", tab.getPackage());
        }
    }

    @Test
    public void bannerSlotShowsTheSmallHouseAd() {
        store(activity, "priority", "fb,qu");
        BannerAdManager.showByPriority(activity, container);
        assertSame(placeholder, container.getChildAt(0)); // fb answers later
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        // The banner form of the house ad has a 60 dp media area.
        assertEquals(60, mediaHeightDp());
    }

    @Test
    public void adsOffOrEveryNetworkFailingLeaveTheContainerAsItWas() {
        store(activity, "IsShowAds", "no", "priority", "qu");
        NativeAdManager.showAds(activity, container, "full");
        BannerAdManager.showByPriority(activity, container);
        // With ads off neither slot changed. Now no network in the list succeeds and there is no
        // qu entry, so the slot again stays as it was.
        store(activity, "priority", "am,fb,st");
        NativeAdManager.showAds(activity, container, "full");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertSame(placeholder, container.getChildAt(0));
    }
}
