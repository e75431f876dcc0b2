/*
 * Receives progress events from TranslatePage's TextToSpeech engine and writes each start, finish
 * and error, with its utterance id, to the error log; none of the three methods changes any state.
 */
package appcore.translate.lang.ui.helpers;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import chat.translatchat.hinditoenglish.appdatas.cam_gall.TranslatePage;

/**
 * Logs TranslatePage's speech progress; callbacks arrive off the main thread.
 */
public class UtteranceListener extends UtteranceProgressListener {
    public final TranslatePage activity;

    public UtteranceListener(TranslatePage activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String utteranceId) {
        Log.e("AAA", "Speak start : " + utteranceId);
    }

    @Override
    public void onDone(String utteranceId) {
        Log.e("AAA", "Speak done : " + utteranceId);
    }

    /**
     * This is the single-argument form, so any error code the engine reports is not seen here.
     */
    @Override
    public void onError(String utteranceId) {
        Log.e("AAA", "Speak error : " + utteranceId);
    }
}
