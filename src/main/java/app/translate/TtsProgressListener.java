/*
 * Relays TextToSpeech utterance events for the shared TextSpeaker onto its activity's UI thread.
 * Each event posts work only when the speaker has both a callback and an activity. onDone also
 * skips posting when stopAll has set interrupted.
 */
package app.translate;

import android.speech.tts.UtteranceProgressListener;

import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity.SpeechCompletionHandler;

import java.util.Objects;

public class TtsProgressListener extends UtteranceProgressListener {
    public final TextSpeaker speaker;

    public TtsProgressListener(TextSpeaker textSpeaker) {
        this.speaker = textSpeaker;
    }

    @Override
    public void onDone(String utteranceId) {
        if (!(speaker.callback == null || speaker.activity == null || speaker.interrupted)) {
            // Utterance progress callbacks arrive off the main thread, hence runOnUiThread.
            speaker.activity.runOnUiThread(new Runnable() {
                public void run() {
                    Objects.requireNonNull((SpeechCompletionHandler) TtsProgressListener.this.speaker.callback);
                }
            });
        }
        // The flag is cleared after every completion, so one stop suppresses only the next onDone.
        this.speaker.interrupted = false;
    }

    @Override
    public void onError(String utteranceId) {
        if (speaker.callback != null && speaker.activity != null) {
            speaker.activity.runOnUiThread(new Runnable() {
                public void run() {
                    Objects.requireNonNull((SpeechCompletionHandler) TtsProgressListener.this.speaker.callback);
                }
            });
        }
    }

    @Override
    public void onStart(String utteranceId) {
        if (speaker.callback != null && speaker.activity != null) {
            speaker.activity.runOnUiThread(new Runnable() {
                public void run() {
                    Objects.requireNonNull((SpeechCompletionHandler) TtsProgressListener.this.speaker.callback);
                }
            });
        }
    }
}
