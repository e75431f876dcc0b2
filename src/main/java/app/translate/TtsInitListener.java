/*
 * Handles the TextToSpeech engine's init result for the shared TextSpeaker. On success it marks
 * the speaker ready and attaches a TtsProgressListener. If the callback is a
 * TranslationRequestHandler holding a saved language, it also asks the handler's activity to speak
 * that language's message. On any other status, ready is cleared.
 */
package app.translate;

import android.speech.tts.TextToSpeech;

import app.language.SavedLanguage;
import app.translate.TextSpeaker.PlaybackCallback;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity.TranslationRequestHandler;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final PlaybackCallback callback;
    public final TextSpeaker speaker;

    public TtsInitListener(TextSpeaker textSpeaker, PlaybackCallback playbackCallback) {
        this.speaker = textSpeaker;
        this.callback = playbackCallback;
    }

    @Override
    public void onInit(int status) {
        // Nothing changes when the speaker has no engine set.
        if (speaker.tts != null) {
            // Only on success is the speaker marked ready and the progress listener attached.
            if (status == TextToSpeech.SUCCESS) {
                speaker.ready = true;
                speaker.tts.setOnUtteranceProgressListener(new TtsProgressListener(speaker));
                if (callback != null) {
                    // The callback is cast to TranslationRequestHandler, so any other
                    // PlaybackCallback type would throw a ClassCastException here.
                    TranslationRequestHandler translationRequestHandler = (TranslationRequestHandler) callback;
                    SavedLanguage savedLanguage = translationRequestHandler.savedLanguage;
                    if (savedLanguage != null) {
                        translationRequestHandler.activity.speakMessage(savedLanguage);
                    }
                }
                return;
            }
            speaker.ready = false;
        }
    }
}
