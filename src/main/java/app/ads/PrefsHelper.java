/*
 * Reads and writes single entries of one shared-preferences file, opened on each call in
 * multi-process mode. getPref returns an empty string for a missing key. Both savers use commit,
 * which writes before returning and reports success, so AdContext can read back a value that
 * loadConfig has just saved.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static String getPref(Context c, String key) {
        SharedPreferences prefs = c.getSharedPreferences("",
                Context.MODE_MULTI_PROCESS);
        return prefs.getString(key, "");
    }

    public static boolean saveString(Context c, String key, String value) {
        SharedPreferences preferences = c.getSharedPreferences("",
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean saveBoolean(Context c, String key, boolean value) {
        SharedPreferences preferences = c.getSharedPreferences("",
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }
}
