/*
 * Swaps the stored source and target languages, turns the swap button half a turn, and has
 * MainActivity reload the languages from storage.
 */
package app.translate.util;

import android.view.View;

import app.prefs.LanguageStore;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class SwapLanguagesClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SwapLanguagesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.isSpeaking = false;
        // rotationYBy adds to the current angle, so each tap turns the button another 180 degrees
        // about its vertical axis.
        this.activity.swap_Languages_Btn.animate().rotationYBy(180.0f);

        // All ten values are read before either write. If the to-side write came first, the
        // from-side reads would return already-swapped values. Each get builds a fresh map from
        // preferences.
        String from_lang_id = LanguageStore.getInstance(activity).getFromLanguage().get("from_lang_id");
        String from_lang_code = LanguageStore.getInstance(activity).getFromLanguage().get("from_lang_code");
        String from_country_code = LanguageStore.getInstance(activity).getFromLanguage().get("from_country_code");
        String from_flag = LanguageStore.getInstance(activity).getFromLanguage().get("from_flag");
        String from_language = LanguageStore.getInstance(activity).getFromLanguage().get("from_language");

        String to_lang_id = LanguageStore.getInstance(activity).getToLanguage().get("to_lang_id");
        String to_lang_code = LanguageStore.getInstance(activity).getToLanguage().get("to_lang_code");
        String to_country_code = LanguageStore.getInstance(activity).getToLanguage().get("to_country_code");
        String to_flag = LanguageStore.getInstance(activity).getToLanguage().get("to_flag");
        String to_language = LanguageStore.getInstance(activity).getToLanguage().get("to_language");

        LanguageStore.getInstance(activity).setToLanguage(from_lang_id, from_lang_code, from_country_code, from_flag, from_language);
        LanguageStore.getInstance(activity).setFromLanguage(to_lang_id, to_lang_code, to_country_code, to_flag, to_language);
        // Runs after both commits, so the reload sees the swapped values.
        activity.loadSavedLanguages();
    }
}
