/*
 * Robolectric tests that feed hand-built config replies to the AdContext listener a SplashActivity
 * would use. Each then checks which screen starts next, which dialogs appear and what is stored.
 * listener() builds a fresh splash with no active network and reaches its callback by reflection,
 * reply() builds the JSON, and next() takes the next started activity.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Constructor;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.SplashExit.*;

/** The config reply, handed to the listener SplashActivity makes; no network, so nothing is posted. */
@RunWith(RobolectricTestRunner.class)
public class AdContextTest {
    private SplashActivity splash;

    private AdContext listener() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // newInstance(splash) works only while that constructor takes just the enclosing activity,
        // so the callback must capture no local variables.
        Constructor<?> c = Class.forName(SplashActivity.class.getName() + "$1").getDeclaredConstructors()[0];
        c.setAccessible(true); // SplashActivity's own callback, its one anonymous class
        return new AdContext(splash, splash, (SplashCallback) c.newInstance(splash));
    }

    /**
     * Every string key starts as "no", so only the arguments differ between tests. In the tests
     * below, version "1.4" lets the flow go on while "1.5" raises the update dialog.
     */
    static String reply(String version, String startPage, String splashAds) throws Exception {
        JSONObject data = new JSONObject(), extra = new JSONObject();
        // The leading pipe makes split return an empty first element, which also gets "no".
        for (String k : ("|ad_type|am_inter|am_banner|am_native|am_appopen|am_reward|fb_inter|fb_banner|fb_native"
                + "|fb_nbanner|am_sinter|am_sappopen|counter|isBackAdsShow|backCounter|game_link|rcode|city"
                + "|statecheck|citycheck|isQurekaCheck|qureka_type|priorit_type").split("\\|")) data.put(k, "no");
        data.put("splash_ads", splashAds).put("isCCheck", "yes").put("ccode", "IN").put("countrycheck", "US,IN");
        for (String k : "banneradstype buttonanimation nativestyle loader isBackPage".split(" ")) extra.put(k, "no");
        // extra is stored as a string holding JSON, not as a nested object.
        data.put("extra", extra.put("version", version).put("isStartPage", startPage).toString());
        data.put("moreapps", new JSONArray().put(new JSONObject().put("appname", "Dict")
                .put("applogo", "x").put("packagename", "com.example.dict").put("bannerimg", "y")));
        return new JSONObject().put("DataArray", data).toString();
    }

    private String next() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Returns null when nothing was started; each call takes one intent off the queue, so a
        // second call sees the next one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void replyStoresAppsAndOpensTheStartPage() throws Exception {
        // isStartPage yes opens App_Main_Activity and finishes the splash.
        listener().onResponse(reply("1.4", "yes", "no"));
        assertEquals(App_Main_Activity.class.getName(), next());
        assertTrue(splash.isFinishing());
        assertEquals("com.example.dict", AdsConfigLoader.adItems.get(0).packageName);
        assertEquals(1, AdsConfigLoader.adItems.size());
        // A new listener brings a new splash, so next() reads only its starts; isStartPage no
        // opens App_Main2_Activity.
        listener().onResponse(reply("1.4", "no", "no"));
        assertEquals(App_Main2_Activity.class.getName(), next());
    }

    @Test
    public void otherVersionAsksForUpdate() throws Exception {
        // A different version starts nothing; the update dialog's button opens the store page for
        // this package and finishes the splash.
        listener().onResponse(reply("1.5", "yes", "no"));
        assertNull(next());
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.btn_update).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + splash.getPackageName(),
                shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDismissedInterstitialGoesOnAndOneThatFailsToShowOffersTheHouseAd() throws Exception {
        // The show callback wraps a load listener around the splash listener, the chain a loaded
        // interstitial reports through.
        InterstitialShowCallback shown = new InterstitialShowCallback(new InterstitialLoadListener(listener()));
        // Failing to show opens the house dialog instead of moving on; dismissal then continues to
        // App_Main2_Activity.
        shown.onAdFailedToShowFullScreenContent(null);
        assertNull(next());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shown.onAdDismissedFullScreenContent();
        assertEquals(App_Main2_Activity.class.getName(), next());
    }

    @Test
    public void everySplashAdEndsInTheNextScreen() throws Exception {
        for (String ads : new String[]{"inter", "appopen", "house"}) {
            AdContext listener = listener();
            // Ads are turned on so that splash_ads decides which ad is tried.
            PrefsHelper.saveString(splash, "IsShowAds", "yes");
            listener.onResponse(reply("1.4", "no", ads));
            // the interstitial and app-open ads answer later (no fill); the house ad shows at once
            Dialog shown = ShadowDialog.getLatestDialog();
            assertEquals(ads, ads.equals("house"), shown != null && shown.isShowing());
            // Idling delivers the pending answers; afterwards every type has a house dialog up and
            // has still started nothing.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ads, next());
            // Continue stores adsLimit true and opens App_Main2_Activity, whichever ad was tried.
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_continue).performClick();
            assertTrue(ads, splash.getSharedPreferences("", 0).getBoolean("adsLimit", false));
            assertEquals(ads, App_Main2_Activity.class.getName(), next());
        }
    }
}
