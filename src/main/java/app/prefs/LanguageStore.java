/*
 * Stores the chosen source and target language in the "SharedPref" preferences file as five
 * strings each, under keys prefixed "from_" and "to_". One shared instance, with one preferences
 * object and one editor, serves every caller. Other code also writes through the exposed editor.
 * When nothing is saved, reads fall back to English (US) as the source and French as the target.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class LanguageStore {

    /**
     * Created once and reused. Pending puts from any caller are written by the next commit made on
     * it.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public static LanguageStore instance;

    public LanguageStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * The first call builds the store. Later calls return that store whatever context they pass.
     * Only the application context is kept, so the store holds no activity.
     */
    public static LanguageStore getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageStore(context);
        }
        return instance;
    }

    /**
     * Returns a new map on each call, so callers can change it without affecting the stored
     * values.
     */
    public HashMap<String, String> getFromLanguage() {
        HashMap<String, String> from_language = new HashMap<>();
        from_language.put("from_lang_id", prefs.getString("from_lang_id", "21"));
        from_language.put("from_lang_code", prefs.getString("from_lang_code", "en"));
        from_language.put("from_country_code", prefs.getString("from_country_code", "US"));
        from_language.put("from_flag", prefs.getString("from_flag", "fl_us"));
        from_language.put("from_language", prefs.getString("from_language", "English (US)"));
        return from_language;
    }
    public HashMap<String, String> getToLanguage() {
        HashMap<String, String> to_language = new HashMap<>();
        to_language.put("to_lang_id", prefs.getString("to_lang_id", "26"));
        to_language.put("to_lang_code", prefs.getString("to_lang_code", "fr"));
        to_language.put("to_country_code", prefs.getString("to_country_code", "FR"));
        to_language.put("to_flag", prefs.getString("to_flag", "fl_fr"));
        to_language.put("to_language", prefs.getString("to_language", "French"));
        return to_language;
    }

    public void setFromLanguage(String from_lang_id, String from_lang_code, String from_country_code, String from_flag,String from_language) {
        editor.putString("from_lang_id", from_lang_id);
        editor.putString("from_lang_code", from_lang_code);
        editor.putString("from_country_code", from_country_code);
        editor.putString("from_flag", from_flag);
        editor.putString("from_language", from_language);
        // commit writes synchronously before returning. Its success flag is ignored.
        editor.commit();
    }

    public void setToLanguage(String to_lang_id, String to_lang_code, String to_country_code, String to_flag,String to_language) {
        editor.putString("to_lang_id", to_lang_id);
        editor.putString("to_lang_code", to_lang_code);
        editor.putString("to_country_code", to_country_code);
        editor.putString("to_flag", to_flag);
        editor.putString("to_language", to_language);
        editor.commit();
    }
}
