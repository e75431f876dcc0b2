/*
 * Walks through the start-up screens around the main menu: each activity is built with
 * Robolectric, its views are clicked, and the intents it starts are read. The next helper pops one
 * recorded intent and reduces it to a single string, so each click is checked with one comparison.
 * Static state shared between tests, such as AdsConfigLoader.adItems and saved preferences, is set
 * inside the test that needs it.
 */
package chat.translatchat.hinditoenglish.SplashExit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.infinitebanner.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.activity.*;

import app.ads.*;
import app.translate.util.AppUtils;

import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Explicit intents have a component and give its class name. Link intents, such as store
        // pages, have none and give their data string. If no activity was started, i is null and
        // this throws.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // setup runs the activity through create, start and resume, so its views are laid out and
        // can be clicked.
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void startPageShowsMoreAppsAndNavigates() throws Exception {
        // The icon points at a drawable packed in the app, so the image loads without any network.
        String icon = "android.resource://chat.translatchat.hinditoenglish/" + R.drawable.banner;
        // adItems is static, so it is cleared first and holds only the one app this test adds.
        AdsConfigLoader.adItems.clear();
        AdsConfigLoader.adItems.addAll(AppUtils.fromJson("{'DataArray':{'moreapps':[{'appname':'Dict','applogo':'"
                + icon + "','packagename':'com.example.dict'}]}}", AppsResponse.class).dataArray.moreApps);
        App_Main_Activity main = start(App_Main_Activity.class);
        RecyclerView list = main.findViewById(R.id.moreApps);
        View row = list.getChildAt(0);
        assertEquals("Dict", ((TextView) row.findViewById(R.id.tvAppName)).getText().toString());
        ImageView iv = row.findViewById(R.id.ivAppIcon);
        // Waits at most 100 rounds of 50 ms, about five seconds, and runs main-looper work after
        // each pause.
        for (int i = 0; i < 100 && iv.getDrawable() == null; i++) {
            Thread.sleep(50); // Glide decodes off the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(iv.getDrawable());
        row.findViewById(R.id.click).performClick();
        assertEquals("market://details?id=com.example.dict", next(main));

        main.findViewById(R.id.iv_start).performClick();
        assertEquals(App_Main2_Activity.class.getName(), next(main));
        // By default, back leads to the exit screen. Once isBackPage is "yes", it leads to
        // App_back_Activity instead.
        main.onBackPressed();
        assertEquals(App_Exit_Activity.class.getName(), next(main));
        PrefsHelper.saveString(main, "isBackPage", "yes");
        main.onBackPressed();
        assertEquals(App_back_Activity.class.getName(), next(main));
    }

    @Test
    public void secondPageStartsRatesAndShares() {
        App_Main2_Activity main = start(App_Main2_Activity.class);
        main.findViewById(R.id.ivStart).performClick();
        // On a first launch the start button goes to WelcomeActivity. Setting IsFirstTimeLaunch to
        // false sends it to Home_Activity, and commit writes at once, so the next click already
        // sees the change.
        assertEquals(WelcomeActivity.class.getName(), next(main));
        main.getSharedPreferences("androidhive-welcome", 0).edit().putBoolean("IsFirstTimeLaunch", false).commit();
        main.findViewById(R.id.ivStart).performClick();
        assertEquals(Home_Activity.class.getName(), next(main));
        main.findViewById(R.id.ivRate).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), next(main));

        // With the storage permission granted, the share button starts a chooser that wraps an
        // ACTION_SEND intent.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // the banner picture, put in the device's image store
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString()
                .startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }

    @Test
    public void houseAdCarouselHasFivePagesAndDots() {
        PrefsHelper.saveString(RuntimeEnvironment.getApplication(), "isAppQurekaCheck", "yes");
        App_Main2_Activity main = start(App_Main2_Activity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.qurekagroup).getVisibility());
        InfiniteBannerView banner = main.findViewById(R.id.infinite_banner);
        View dots = main.findViewById(R.id.pageIndicatorView);
        // The banner adapter and the dot indicator keep their counts in private fields, which are
        // read by reflection.
        assertEquals(5, ((AbsBannerAdapter) getField(banner, "adapter")).getCount());
        assertEquals(5, (int) getField(dots, "count"));
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Scrolling without animation moves the page at once. Moving three pages past the starting
        // item selects dot 3, so the starting item maps to dot 0.
        pager.setCurrentItem(pager.getCurrentItem() + 3, false);
        assertEquals(3, (int) getField(dots, "selection"));
    }

    @Test
    public void backExitAndWebPages() {
        App_back_Activity back = start(App_back_Activity.class);
        back.findViewById(R.id.iv_start).performClick();
        // On this page, both the start button and back lead to the exit screen.
        assertEquals(App_Exit_Activity.class.getName(), next(back));
        back.onBackPressed();
        assertEquals(App_Exit_Activity.class.getName(), next(back));

        App_Exit_Activity exit = start(App_Exit_Activity.class);
        exit.findViewById(R.id.btn_rets).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + exit.getPackageName(), next(exit));
        exit.findViewById(R.id.btn_exit_no).performClick();
        // No reopens App_Main2_Activity and closes the exit screen. A new exit screen is then
        // built to check yes.
        assertEquals(App_Main2_Activity.class.getName(), next(exit));
        assertTrue(exit.isFinishing());
        exit = start(App_Exit_Activity.class);
        exit.findViewById(R.id.btn_exit_yes).performClick();
        assertTrue(exit.isFinishing());

        WebView page = start(App_WebActivity.class).findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://privacy.example/", shadowOf(page).getLastLoadedUrl());
    }
}
