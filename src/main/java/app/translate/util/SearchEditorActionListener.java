/*
 * Starts a translation of the search field's trimmed text when the keyboard's search action is
 * pressed. isSwapped is cleared first, as the search button also does.
 */
package app.translate.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public SearchEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.activity.isSwapped = false;
            this.activity.recognizedText = v.getText().toString().trim();
            this.activity.translateSpokenText("Please write word/sentence to alllanguage!");
            // Returning true consumes the search action. Any other action returns false, so the
            // system handles it as usual.
            return true;
        }
        return false;
    }
}
