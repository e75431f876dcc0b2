/*
 * Only opens the private preferences file; callers such as NextScreenCallback read and write its
 * keys through the public field directly.
 */
package translator.app.core.common.intro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The intro's settings file, "androidhive-welcome", which App_Main2_Activity also reads.
 */
public class PrefManager {
    public SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("androidhive-welcome", Context.MODE_PRIVATE);
    }
}
