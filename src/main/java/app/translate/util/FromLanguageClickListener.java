/*
 * Opens the language picker for the source side. It sets AppUtils.speakFromSource to true, then
 * starts LanguageSelectionActivity for a result.
 */
package app.translate.util;

import android.content.Intent;
import android.view.View;

import chat.translatchat.hinditoenglish.appdatas.voicetranslator.LanguageSelectionActivity;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class FromLanguageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FromLanguageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.speakFromSource = true;
        try {
            // ToLanguageClickListener uses the same request code 1221, so the flag is what tells
            // the two launches apart. Launch failures are only printed.
            activity.startActivityForResult(new Intent(activity, LanguageSelectionActivity.class), 1221);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
