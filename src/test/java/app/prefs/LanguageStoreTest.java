/*
 * Checks LanguageStore's default language pair, and that a stored pair is read back both by the
 * shared instance and by a newly built store.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LanguageStoreTest {

    @Test
    public void defaultsAreEnglishToFrenchUntilAPairIsStored() {
        // Clearing the static instance makes getInstance build a fresh store, so a store left over
        // from another test cannot hide the defaults.
        LanguageStore.instance = null;
        LanguageStore store = LanguageStore.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("English (US)", store.getFromLanguage().get("from_language"));
        assertEquals("21", store.getFromLanguage().get("from_lang_id"));
        assertEquals("fl_fr", store.getToLanguage().get("to_flag"));

        store.setFromLanguage("40", "hi", "IN", "fl_in", "Hindi");
        store.setToLanguage("21", "en", "US", "fl_us", "English (US)");

        // A separately built LanguageStore sees the new pair, so the setters save it outside the
        // instance's own fields.
        HashMap<String, String> from = new LanguageStore(RuntimeEnvironment.getApplication()).getFromLanguage();
        assertEquals("hi", from.get("from_lang_code"));
        assertEquals("Hindi", from.get("from_language"));
        assertEquals("en", store.getToLanguage().get("to_lang_code"));
    }
}
