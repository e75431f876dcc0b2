/*
 * Starts voice input for the target-language side when the activity's isAutoPlay flag is on and
 * the target locale is one that speech input supports. Otherwise it shows a toast naming the
 * language.
 */
package app.translate.util;

import android.view.View;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class FromSpeechClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FromSpeechClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean speechToTextAvailable = activity.isAutoPlay;
        String errorMessage;
        if (speechToTextAvailable) {
            // Set before the locale check, so it stays true even when the language is refused.
            activity.isSwapped = true;

            String toLangString = String.valueOf(activity.toLang.locale);
            // A locale string such as "hi_IN" becomes "hi-IN", the form stored in speechLanguages.
            toLangString = toLangString.replace("_", "-");
            boolean value = AppUtils.speechLanguages.contains(toLangString);
            // Chinese zh-TW and zh-CN pass in any letter case. Every other tag must appear in
            // speechLanguages exactly.
            if (!(toLangString.equalsIgnoreCase("zh-tw") ||
                    toLangString.equalsIgnoreCase("zh-cn") ||
                    value)) {
                errorMessage = "Speak to text not supported for " +activity.toLang.englishName;
                AppUtils.showToast(activity, errorMessage);
            }
            else{
                activity.startVoiceInput();
            }
        } else {
            errorMessage = activity.getString(R.string.speech_not_supported, activity.toLang.englishName);
            AppUtils.showToast(activity, errorMessage);
        }


    }
}
