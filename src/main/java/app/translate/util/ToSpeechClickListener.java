/*
 * Starts voice input for the source-language side when the activity's isFirstRun flag is on and
 * the source locale is one that speech input supports. Otherwise a toast names the language.
 */
package app.translate.util;

import android.view.View;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class ToSpeechClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToSpeechClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String errorMessage = "";
        boolean speechToTextAvailable = activity.isFirstRun;
        if (speechToTextAvailable) {
            // Cleared before the locale check, so it is false afterwards even if the language is
            // refused.
            activity.isSwapped = false;

            String fromLangString = String.valueOf(activity.fromLang.locale);
            // "en_US" becomes "en-US" so it can match a speechLanguages entry exactly. zh-tw and
            // zh-cn pass in any letter case.
            fromLangString = fromLangString.replace("_", "-");
            boolean value = AppUtils.speechLanguages.contains(fromLangString);
            if (!(fromLangString.equalsIgnoreCase("zh-tw") ||
                    fromLangString.equalsIgnoreCase("zh-cn") ||
                    value)){
                errorMessage = ("Speak to text not Supported for ") + activity.fromLang.englishName;
                AppUtils.showToast(activity, errorMessage);
            } else {
                activity.startVoiceInput();
            }
        } else {
            errorMessage = activity.getString(R.string.speech_not_supported, activity.fromLang.englishName);
            AppUtils.showToast(activity, errorMessage);
        }

    }
}
