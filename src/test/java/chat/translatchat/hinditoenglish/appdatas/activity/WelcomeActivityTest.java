/*
 * Tests the five-page intro. Next moves through the pages and keeps exactly one dot in the active
 * colour. On the last page Next starts Home_Activity, and Skip does the same from any page.
 * Leaving through either button stores the intro as seen, so a later launch goes straight home.
 */
package chat.translatchat.hinditoenglish.appdatas.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import chat.translatchat.hinditoenglish.R;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    // the next screen is Home_Activity, and the intro is stored as seen
    private static void wentHome(WelcomeActivity w) {
        assertEquals(Home_Activity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // The default is true, so a missing key fails the check just as an unset flag would.
        assertFalse(w.getSharedPreferences("androidhive-welcome", 0).getBoolean("IsFirstTimeLaunch", true));
    }

    @Test
    public void nextWalksTheFivePagesThenOpensHome() {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The first entry of array_dot_active is the colour the current page's dot must have.
        int active = w.getResources().getIntArray(R.array.array_dot_active)[0];
        assertEquals(5, w.dotsLayout.getChildCount());
        assertEquals(active, w.dotsViews[0].getCurrentTextColor());
        for (int page = 1; page < 5; page++) {
            w.nextButton.performClick();
            assertEquals(page, w.viewPager.getCurrentItem());
            assertEquals(active, w.dotsViews[page].getCurrentTextColor());
            assertNotEquals(active, w.dotsViews[page - 1].getCurrentTextColor());
        }
        // On the last page the button reads start, Skip is hidden, and nothing has been started
        // yet.
        assertEquals(w.getString(R.string.start), w.nextButton.getText().toString());
        assertEquals(View.GONE, w.skipButton.getVisibility());
        assertNull(shadowOf(w).getNextStartedActivity());
        w.nextButton.performClick();
        wentHome(w);
    }

    @Test
    public void skipOpensHomeAndTheNextStartSkipsTheIntro() {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        w.skipButton.performClick();
        wentHome(w);

        // Preferences persist within the test, so this second launch reads the flag and goes home
        // at once.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        wentHome(again);
        assertTrue(again.isFinishing());
    }
}
