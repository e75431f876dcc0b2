/*
 * Exercises the kids' learning screens. Menu_Activity tiles start Menu_Details_Activity for one
 * category, and that screen has a pager, a repeat spinner, a speak button, a language spinner and
 * back buttons. Time moves by idling the main looper for fixed spans, so delayed page jumps and
 * media events run without real waiting. Speech is checked by registering ShadowMediaPlayer media
 * for the exact speech URL and counting the players that reach playback. Network state is switched
 * through the shadow ConnectivityManager before each speak.
 */
package chat.translatchat.hinditoenglish.appdatas.Kidsplan.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import com.squareup.picasso.PicassoProvider;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;

/** The kids' menu and its six learning categories: paging, speech, language and back. */
@RunWith(RobolectricTestRunner.class)
public class KidsLearningTest {

    /** Android creates the manifest's PicassoProvider at start; Robolectric leaves it to the test. */
    @Before
    public void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static void idle(long ms) {
        // idleFor moves the main looper's clock forward by ms and runs every task due by then; 0
        // runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a tile of a fresh menu and starts the screen it asks for. */
    private static ActivityController<Menu_Details_Activity> open(int tile) {
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class).setup().get();
        menu.findViewById(tile).performClick();
        idle(0);
        // The tile's intent carries the category, and the details screen is built from that same
        // intent so it opens on that category.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Menu_Details_Activity.class.getName(), intent.getComponent().getClassName());
        ActivityController<Menu_Details_Activity> c = Robolectric.buildActivity(Menu_Details_Activity.class, intent).setup();
        idle(0);
        return c;
    }

    private static String shown(Menu_Details_Activity a) {
        // items is indexed by pager position, so this gives the text of the page on screen.
        return a.items.get(a.viewPager.getCurrentItem()).text;
    }

    @Test
    public void eachTileOpensItsCategoryAndPagesWrapAround() {
        // Each row holds a tile id, the category title, then the texts of the first, second and
        // last real pages.
        int[][] cases = {
                {R.id.alpabets, R.string.alphabetss, R.string.appl, R.string.bal, R.string.zeb},
                {R.id.animals, R.string.animalls, R.string.owll, R.string.partt, R.string.tortis},
                {R.id.Number, R.string.numberss, R.string.zr, R.string.on, R.string.thrty},
                {R.id.Months, R.string.monthh, R.string.jan, R.string.feb, R.string.dec},
                {R.id.Micellaneous, R.string.mmiss, R.string.hrt, R.string.aero, R.string.vnn},
                {R.id.Days, R.string.day, R.string.mon, R.string.tues, R.string.sunda}};
        Context ctx = RuntimeEnvironment.getApplication();
        for (int[] k : cases) {
            Menu_Details_Activity a = open(k[0]).get();
            // The list keeps one extra page at each end for wrapping, so real pages run from 1 to
            // size - 2 and the screen opens on page 1.
            int last = a.items.size() - 2;
            assertEquals(ctx.getString(k[1]), a.textView.getText().toString());
            assertEquals(1, a.viewPager.getCurrentItem());
            assertEquals(ctx.getString(k[2]), shown(a));
            a.buttonNext.performClick();
            assertEquals(ctx.getString(k[3]), shown(a));
            // Two steps back from page 2 reach the extra page 0. After a delay the screen jumps
            // from there to the last real page, and idle(500) lets that jump run.
            a.buttonPrevious.performClick();
            a.buttonPrevious.performClick();
            idle(500);
            assertEquals(last, a.viewPager.getCurrentItem());
            assertEquals(ctx.getString(k[4]), shown(a));
            // From the last real page, Next reaches the end page, which after the same delay moves
            // back to page 1.
            a.buttonNext.performClick();
            idle(500);
            assertEquals(1, a.viewPager.getCurrentItem());
        }
    }

    /** Opens the repeat popup and taps its row at position, as a finger would. */
    private static void chooseRepeat(Menu_Details_Activity a, int position) {
        // The spinner lists its choices in a popup window added to the window manager, not in the
        // activity's views, so every added view is searched for the ListView.
        a.spinner.performClick();
        idle(0);
        ShadowWindowManagerImpl wm = Shadow.extract(a.getWindowManager());
        ListView list = null;
        for (View v : wm.getViews()) {
            list = list != null ? list : findList(v);
        }
        assertNotNull("repeat popup shown", list);
        // performItemClick goes through the list's item-click path, so the spinner's selection
        // handler runs just as it would for a tap.
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        idle(0);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static void network(boolean online) {
        ConnectivityManager cm = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            // Online means the active network reports the internet capability. Offline removes
            // every network, so no network is active.
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        } else {
            shadowOf(cm).clearAllNetworks();
        }
    }

    private static DataSource speech(String word, String lang) throws Exception {
        // ShadowMediaPlayer looks media up by data source, so this URL must match the one the
        // screen plays exactly. The word is UTF-8 URL-encoded, with a space becoming "+", and lang
        // fills the tl parameter.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.parse(
                "https://translate.google.com/translate_tts?ie=UTF-8&q=" + URLEncoder.encode(word, "UTF-8")
                        + "&tl=" + lang + "&client=tw-ob"));
    }

    /** Players that reached playback of the word's speech URL (the shadow may run an event twice). */
    private static Set<MediaPlayer> plays(String word, String lang) throws Exception {
        Set<MediaPlayer> played = new HashSet<>();
        // Each play takes a 10 ms preparation and lasts 200 ms. The event at 1 ms adds the player
        // to the set, and the set removes duplicates. The set is returned live and fills while the
        // looper idles.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(200, 10);
        info.scheduleEventAtOffset(1, (mp, shadow) -> played.add(mp));
        ShadowMediaPlayer.addMediaInfo(speech(word, lang), info);
        return played;
    }

    @Test
    public void speakPlaysTheWordAsOftenAsChosen() throws Exception {
        network(true);
        Menu_Details_Activity a = open(R.id.Days).get();
        Set<MediaPlayer> n = plays("Monday", "en");
        int[] repeat = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            // Spinner rows 0, 1 and 2 set the repeat count to 1, 2 and 3, which countText shows.
            chooseRepeat(a, i);
            assertEquals(String.valueOf(repeat[i]), a.countText.getText().toString());
            n.clear();
            a.findViewById(R.id.speak_id_layout).performClick();
            idle(5000);
            // Distinct players match the repeat count, so each pass uses a new MediaPlayer.
            assertEquals(repeat[i], n.size());
        }
        network(false);
        n.clear();
        MediaPlayer last = a.mp;
        a.findViewById(R.id.speak_id_layout).performClick();
        idle(5000);
        assertEquals(0, n.size());
        // Offline, the tap creates no player, leaves a.mp as it was, and shows the f29pl toast
        // instead.
        assertSame(last, a.mp);
        assertEquals(a.getString(R.string.f29pl), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedPassStillRepeatsAndLeavingStopsTheRepeats() throws Exception {
        network(true);
        ActivityController<Menu_Details_Activity> c = open(R.id.Days);
        Menu_Details_Activity a = c.get();
        chooseRepeat(a, 2);
        Set<MediaPlayer> failed = plays("Monday", "en");
        // The error comes 2 ms into playback, after the event at 1 ms, so each pass is counted and
        // then fails; all three passes still run.
        ShadowMediaPlayer.getMediaInfo(speech("Monday", "en")).scheduleErrorAtOffset(2, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        a.findViewById(R.id.speak_id_layout).performClick();
        idle(5000);
        assertEquals(3, failed.size());

        a.buttonNext.performClick();
        Set<MediaPlayer> n = plays("Tuesday", "en");
        a.findViewById(R.id.speak_id_layout).performClick();
        // 100 ms falls inside the first pass (10 ms of preparation plus 200 ms of playback), so
        // pause arrives before any repeat. Afterwards only that one player exists and a.mp is
        // cleared.
        idle(100);
        c.pause();
        idle(5000);
        assertEquals(1, n.size());
        assertNull(a.mp);
    }

    @Test
    public void choosingALanguageStoresItAndRebuildsTheScreenInIt() throws Exception {
        ActivityController<Menu_Details_Activity> c = open(R.id.alpabets);
        // Position 1 in the language spinner chooses Hindi, which is saved as "hi" under
        // LocaleHelper.SELECTED_LANGUAGE.
        c.get().alphabetsSpinner.setSelection(1);
        idle(0);
        // The activity is read from the controller again after the change, which is where the
        // screen rebuilt in Hindi is found.
        Menu_Details_Activity a = c.get();
        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(a)
                .getString(LocaleHelper.SELECTED_LANGUAGE, null));
        assertEquals(1, a.settings.getAlphabetIndex());
        assertEquals("वर्णमाला", a.textView.getText().toString());
        assertEquals("A से सेब", shown(a));
        network(true);
        // Speech now uses the Hindi text with tl=hi, so the media is registered for that URL.
        Set<MediaPlayer> n = plays("A से सेब", "hi");
        a.findViewById(R.id.speak_id_layout).performClick();
        idle(5000);
        assertEquals(1, n.size());
    }

    @Test
    public void withoutACategoryTheSpeakButtonHasNothingToSay() {
        network(true);
        // Built without the menu's intent, the screen has no category and its item list stays
        // empty, so speaking creates no player.
        ActivityController<Menu_Details_Activity> c = Robolectric.buildActivity(Menu_Details_Activity.class).setup();
        idle(0);
        c.get().findViewById(R.id.speak_id_layout).performClick();
        assertEquals(0, c.get().items.size());
        assertNull(c.get().mp);
    }

    @Test
    public void backGoesFromCategoryToMenuAndFromMenuHome() {
        Menu_Details_Activity a = open(R.id.Months).get();
        // Both the back button and system back on a category return to Menu_Activity. The menu's
        // own back button goes to Home_Activity and finishes the menu.
        a.findViewById(R.id.back_open_id).performClick();
        assertEquals(Menu_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onBackPressed();
        assertEquals(Menu_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class).setup().get();
        menu.findViewById(R.id.lbck).performClick();
        assertEquals(Home_Activity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }
}
