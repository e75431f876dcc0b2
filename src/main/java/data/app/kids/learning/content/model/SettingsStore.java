/*
 * Wraps the private "KidsLearning" preferences file, with one editor made in the constructor and
 * reused. setRepeatCount writes with apply, which updates memory at once and disk later, so
 * getRepeatCount returns the new count immediately. Nothing here writes Alphabets.
 */
package data.app.kids.learning.content.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the kids' learning screens: "Alphabets" is the chosen LanguageTable index (-1 until
 * one is chosen) and "RepeatCount" how many times a word is spoken (1 until changed).
 */
public class SettingsStore {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences("KidsLearning", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public int getAlphabetIndex() {
        return preferences.getInt("Alphabets", -1);
    }

    public int getRepeatCount() {
        return preferences.getInt("RepeatCount", 1);
    }

    public void setRepeatCount(int count) {
        editor.putInt("RepeatCount", count).apply();
    }
}
