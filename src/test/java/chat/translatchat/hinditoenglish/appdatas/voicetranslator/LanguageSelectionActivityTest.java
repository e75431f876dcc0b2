/*
 * Tests LanguageSelectionActivity, which picks the source or target language according to
 * AppUtils.speakFromSource. The list puts that side's recents, from JSON in LanguageStore, above
 * 15 languages, with sticky headers naming both sections. A tap stores the language for that side
 * and moves it to the front of the recents, without duplicates and capped at three. Leaving saves
 * the recents and returns RESULT_OK. Search fills a second list. Each test resets the
 * LanguageStore singleton and runs AsyncTasks inline, so stored data and loading stay under the
 * test's control.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import app.language.Language;
import app.language.LanguageList;
import app.prefs.LanguageStore;
import app.translate.StickyHeaderDecoration;
import app.translate.util.AppUtils;
import chat.translatchat.hinditoenglish.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {
    private LanguageStore store;

    @Before
    public void setUp() {
        // Clearing the singleton makes getInstance build a fresh store for this test's
        // application.
        LanguageStore.instance = null;
        store = LanguageStore.getInstance(RuntimeEnvironment.getApplication());
        // AsyncTasks run on the calling thread, so loading has finished once the main looper is
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // speakFromSource is static and open() changes it, so it is restored to the source side.
        AppUtils.speakFromSource = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void saveRecents(String key, Language... langs) {
        LanguageList list = new LanguageList();
        list.languages = new ArrayList<>(Arrays.asList(langs));
        // commit() writes at once, so the activity created afterwards reads these recents.
        store.editor.putString(key, AppUtils.toJson(list)).commit();
    }

    private ActivityController<LanguageSelectionActivity> open(boolean source) {
        // The side has to be set before the activity is created, because it is read during setup.
        AppUtils.speakFromSource = source;
        ActivityController<LanguageSelectionActivity> c = Robolectric.buildActivity(LanguageSelectionActivity.class).setup();
        idle();
        return c;
    }

    private static void tapRow(RecyclerView rv, int position) {
        // Scrolling first makes sure the row has a view holder. Otherwise
        // findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private List<Integer> savedIds(String key) {
        List<Integer> ids = new ArrayList<>();
        // Reads the saved JSON back and keeps only the ids, in order.
        for (Language l : AppUtils.fromJson(store.prefs.getString(key, ""), LanguageList.class).languages) ids.add(l.id);
        return ids;
    }

    @Test
    public void sourceSideShowsRecentsUnderHeadersAndATapBecomesTheFirstOfThreeRecents() {
        saveRecents("from_recent_data", new Language(33, "hi", "IN", "fl_in", "Hindi", false),
                new Language(70, "ta", "IN", "fl_in", "Tamil", false), new Language(71, "te", "IN", "fl_in", "Telugu", false));
        saveRecents("to_recent_data", new Language(66, "es", "ES", "fl_es", "Spanish", false));
        ActivityController<LanguageSelectionActivity> c = open(true);
        LanguageSelectionActivity a = c.get();
        List<Language> rows = a.languageAdapter.items;
        // Three source recents plus 15 languages make 18 rows. The target side's recent does not
        // appear here.
        assertEquals(3 + 15, rows.size());
        assertEquals(33, rows.get(0).id);
        assertTrue(rows.get(2).recentlyUsed);
        assertEquals("Arabic", rows.get(3).englishName);
        // 21 is the stored source id before any pick, the same as English's id in
        // MainActivityTest.
        assertEquals(21, a.languageAdapter.selectedId);
        assertEquals(View.GONE, a.mProgress_rl.getVisibility());

        // The headers drawn over the list name the two sections.
        StickyHeaderDecoration headers = (StickyHeaderDecoration) a.mData_rv.getItemDecorationAt(1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // The first draw sets the header text before the watcher is added. The watcher then
        // records only the second draw's changes, dropping consecutive repeats.
        a.mData_rv.draw(canvas);
        List<String> labels = new ArrayList<>();
        headers.headerText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int st, int n, int after) {}
            public void onTextChanged(CharSequence s, int st, int b, int n) {}
            public void afterTextChanged(Editable s) {
                if (labels.isEmpty() || !labels.get(labels.size() - 1).equals(s.toString())) labels.add(s.toString());
            }
        });
        a.mData_rv.draw(canvas);
        assertEquals(Arrays.asList("Recently Used", "All Languages"), labels);
        a.languageAdapter.notifyDataSetChanged(); // rows have no adapter position until the next layout
        a.mData_rv.draw(canvas);

        tapRow(a.mData_rv, 3); // Arabic
        // Ids are stored as strings. Arabic's id is 1.
        assertEquals("1", store.getFromLanguage().get("from_lang_id"));
        assertEquals("Arabic", store.getFromLanguage().get("from_language"));
        assertEquals("ar", store.getFromLanguage().get("from_lang_code"));
        assertEquals(1, a.languageAdapter.selectedId);
        tapRow(a.mData_rv, 1); // Arabic again, now among the recents: no second copy
        // Arabic moved to the front rather than being added again, so the row count is unchanged.
        assertEquals(3 + 15, a.languageAdapter.items.size());

        a.findViewById(R.id.back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // Arabic now leads, and Telugu, the third recent, was dropped to keep three. The target
        // recents are untouched.
        assertEquals(Arrays.asList(1, 33, 70), savedIds("from_recent_data"));
        assertEquals(Arrays.asList(66), savedIds("to_recent_data"));
    }

    @Test
    public void targetSideShowsItsOwnRecentsAndStoresTheTarget() {
        saveRecents("from_recent_data", new Language(33, "hi", "IN", "fl_in", "Hindi", false));
        ActivityController<LanguageSelectionActivity> c = open(false);
        LanguageSelectionActivity a = c.get();
        // The target side has no recents yet, so only the 15 languages show, and 26 is the default
        // target id.
        assertEquals(15, a.languageAdapter.items.size());
        assertEquals(26, a.languageAdapter.selectedId);

        tapRow(a.mData_rv, 7); // Hindi
        assertEquals("33", store.getToLanguage().get("to_lang_id"));
        assertEquals("Hindi", store.getToLanguage().get("to_language"));
        assertEquals(1, a.toRecentLanguages.size());
        assertEquals(33, a.languageAdapter.items.get(0).id);
        // One new recent plus the 15 languages make 16 rows.
        assertEquals(16, a.languageAdapter.items.size());

        c.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(Arrays.asList(33), savedIds("to_recent_data"));
        // Picking a target leaves the stored source at its default, 21.
        assertEquals("21", store.getFromLanguage().get("from_lang_id"));
    }

    private void search(LanguageSelectionActivity a, String query) throws InterruptedException {
        List<Language> before = a.searchResultAdapter.results;
        a.searchView.setQuery(query, false);
        // The filter runs on its own thread and posts its results to the main looper.
        for (int i = 0; i < 200 && a.searchResultAdapter.results == before; i++) {
            Thread.sleep(20);
            idle();
        }
        // The extra 150 ms runs delayed visibility changes that follow the results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    @Test
    public void searchShowsMatchesInTheSecondListAndAPickedResultIsStored() throws Exception {
        LanguageSelectionActivity a = open(true).get();
        // The menu is built by hand so the activity creates its searchView.
        MenuBuilder menu = new MenuBuilder(a);
        a.onCreateOptionsMenu(menu);
        a.onPrepareOptionsMenu(menu);

        search(a, "zzz");
        // With no matches the result list stays hidden and the 15-row list stays visible.
        assertEquals(0, a.searchResultAdapter.getCount());
        assertEquals(View.GONE, a.lvRecords.getVisibility());
        assertEquals(View.VISIBLE, a.mData_rv.getVisibility());
        assertEquals(15, a.languageAdapter.items.size());

        search(a, "English");
        // "English" matches two languages, and the main list is only made INVISIBLE while results
        // show.
        assertEquals(2, a.searchResultAdapter.getCount());
        assertEquals(View.VISIBLE, a.lvRecords.getVisibility());
        assertEquals(View.INVISIBLE, a.mData_rv.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View second = a.lvRecords.getChildAt(1);
        // The second result stores id 21, and the first stores id 20, which also becomes the first
        // recent.
        second.performClick();
        idle();
        assertEquals("21", store.getFromLanguage().get("from_lang_id"));
        a.lvRecords.getChildAt(0).performClick();
        idle();
        assertEquals("20", store.getFromLanguage().get("from_lang_id"));
        assertEquals(20, a.languageAdapter.items.get(0).id);

        search(a, ""); // an emptied query brings the main list back
        // An empty query lists all 15 languages but hides the result list.
        assertEquals(15, a.searchResultAdapter.getCount());
        assertEquals(View.GONE, a.lvRecords.getVisibility());
        assertEquals(View.VISIBLE, a.mData_rv.getVisibility());
    }
}
