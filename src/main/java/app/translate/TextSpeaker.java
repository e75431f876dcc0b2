/*
 * Holds shared text-to-speech and media playback state in one static instance, with flags that
 * TtsInitListener and TtsProgressListener read and set. stopAll halts whatever is playing and sets
 * interrupted when speech is cut off, so the progress listener can tell a stopped utterance from
 * one that finished.
 */
package app.translate;

import android.app.Activity;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class TextSpeaker {
    public static final TextSpeaker instance = new TextSpeaker();
    public Activity activity;
    public TtsCallback callback;
    public boolean interrupted = false;
    public Locale locale;
    public MediaPlayer mediaPlayer;
    public boolean pendingPlay = false;
    public boolean ready = false;
    public TextToSpeech tts;

    public interface PlaybackCallback {
    }

    public interface TtsCallback {
    }

    public void stopAll() {
        try {
            if (this.tts != null && this.tts.isSpeaking()) {
                this.interrupted = true;
                this.tts.stop();
            }
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
                this.mediaPlayer.release();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
