package app.translate;

import android.speech.tts.TextToSpeech;

import app.language.SavedLanguage;
import app.translate.TextSpeaker.PlaybackCallback;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity.TranslationRequestHandler;

/**
 * Finishes TextSpeaker setup once the engine reports its init status.
 */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final PlaybackCallback callback;
    public final TextSpeaker speaker;

    public TtsInitListener(TextSpeaker textSpeaker, PlaybackCallback playbackCallback) {
        this.speaker = textSpeaker;
        this.callback = playbackCallback;
    }

    @Override
    public void onInit(int i) {
        TextSpeaker textSpeaker = this.speaker;
        // The result is ignored if tts was cleared before init finished.
        if (textSpeaker.tts != null) {
            // 0 is TextToSpeech.SUCCESS. Only then is the speaker marked ready and the progress
            // listener attached.
            if (i == 0) {
                textSpeaker.ready = true;
                textSpeaker.tts.setOnUtteranceProgressListener(new TtsProgressListener(textSpeaker));
                PlaybackCallback playbackCallback2 = this.callback;
                if (playbackCallback2 != null) {
                    // The callback must be a TranslationRequestHandler. A saved language queued
                    // before init is spoken now.
                    TranslationRequestHandler translationRequestHandler = (TranslationRequestHandler) playbackCallback2;
                    SavedLanguage savedLanguage = translationRequestHandler.savedLanguage;
                    if (savedLanguage != null) {
                        translationRequestHandler.activity.speakMessage(savedLanguage);
                        return;
                    }
                    return;
                }
                return;
            }
            // On failure ready stays false and the callback isn't used.
            textSpeaker.ready = false;
            PlaybackCallback playbackCallback = this.callback;
        }
    }
}
