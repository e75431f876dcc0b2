/*
 * Invisible pass-through activity opened from the alarm notification. It launches SplashActivity
 * only when the running class is exactly AlarmNotification, then finishes itself at once.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import app.ui.exit.SplashActivity;

public class AlarmNotification extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String simpleName = getClass().getSimpleName();
        if (simpleName.equals("AlarmNotification")) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        finish();
    }
}
