/*
 * setLocale saves the language code under SELECTED_LANGUAGE in the default preferences, then
 * builds a context from a copy of the current configuration with that locale; for example "hi"
 * gives Hindi resources.
 */
package chat.translatchat.hinditoenglish.appdatas.Kidsplan.a;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/** Stores the kids' screen language and gives a context whose resources are in that language. */
public class LocaleHelper {
    public static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        // Copying leaves the caller's own context as it was; only the returned context sees the
        // new locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
