/*
 * Receives the TextToSpeech engine's start status for TranslatePage. onInit writes the status code
 * to the error log when it is anything but SUCCESS and otherwise does nothing, so init changes no
 * state.
 */
package appcore.translate.lang.ui.helpers;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import chat.translatchat.hinditoenglish.appdatas.cam_gall.TranslatePage;

/**
 * The speak buttons pick the voice's language on each tap, so init only reports a failed start.
 */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TranslatePage activity;

    public TtsInitListener(TranslatePage activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            Log.e("AAA", "TextToSpeech init failed: " + status);
        }
    }
}
