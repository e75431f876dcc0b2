/*
 * Tests TranslateActivity: choosing languages in the two spinners, translating through a local
 * TranslationServer, and swapping the pair. It also covers the copy, share, speak and delete
 * buttons on each field, and Utility.parseResult on reply strings. The first test points the
 * static AppUtils.translationTemplate at the local server and resets it in finally, because that
 * setting outlives the test.
 */
package chat.translatchat.hinditoenglish.appdatas.Transalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.translate.service.TranslationServer;
import app.translate.util.AppUtils;
import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    private static final int FRENCH = 17, HINDI = 24; // positions in R.array.chat_languages

    private static int flagOf(ImageView v) {
        // Gives the resource id the image's drawable was made from, which is compared with
        // Constants.flags.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void picksTranslatesThroughTheServiceAndSwaps() throws Exception {
        // Port 0 lets the server take any free port, and its template gives the address the
        // activity sends translation requests to.
        TranslationServer server = TranslationServer.start(0);
        AppUtils.translationTemplate = server.template();
        try {
            TranslateActivity a = Robolectric.buildActivity(TranslateActivity.class).setup().get();
            a.spinnerSource.setSelection(FRENCH);
            a.spinnerDest.setSelection(HINDI);
            shadowOf(Looper.getMainLooper()).idle();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
            // Each choice is saved by position and shows the flag at that position in
            // Constants.flags.
            assertEquals(FRENCH, prefs.getInt("source_pref_index", -1));
            assertEquals(HINDI, prefs.getInt("dest_pref_index", -1));
            assertEquals(Constants.flags[FRENCH], flagOf(a.imgSpinnerSource));
            assertEquals(Constants.flags[HINDI], flagOf(a.imgEditTextDest));

            a.editTextSource.setText("bonjour eau");
            a.findViewById(R.id.btn_translate).performClick();
            // Waits up to 200 rounds of 25 ms, about five seconds, and runs main-looper work
            // between them until the reply fills the field.
            for (int i = 0; i < 200 && a.editTextDest.getText().length() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("नमस्ते पानी", a.editTextDest.getText().toString());

            a.findViewById(R.id.btn_swap).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Swap turns the fr-to-hi pair into hi-to-fr, moves the French flag to the destination
            // side, and exchanges the two saved positions.
            assertEquals("hi fr", a.inputLangCode + " " + a.outputLangCode);
            assertEquals(Constants.flags[FRENCH], flagOf(a.imgSpinnerDest));
            assertEquals(HINDI, prefs.getInt("source_pref_index", -1));
            assertEquals(FRENCH, prefs.getInt("dest_pref_index", -1));
        } finally {
            server.stop();
            AppUtils.translationTemplate = "";
        }
    }

    @Test
    public void fieldButtonsActOnlyOnTextAndBackGoesHome() {
        TranslateActivity a = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        a.editTextSource.setText("source");
        a.editTextDest.setText("dest");
        // Copy and speak act on the destination field, while btn_share_translate shares the source
        // text inside a chooser intent.
        a.findViewById(R.id.btn_copy_translate_dest).performClick();
        assertEquals("dest", clip.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.btn_share_translate).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals("source", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.btn_speak_translate_dest).performClick();
        // Speaking creates a new TextToSpeech engine, and text is spoken only after its onInit
        // reports SUCCESS, which the test calls by hand.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertNull(tts.getLastSpokenText()); // the new engine is not ready yet
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("dest", tts.getLastSpokenText());

        a.findViewById(R.id.btn_delete_translate_dest).performClick();
        // Each delete button clears only its own field.
        assertEquals("/source", a.editTextDest.getText() + "/" + a.editTextSource.getText());
        a.findViewById(R.id.btn_delete_translate).performClick();
        assertEquals("", a.editTextSource.getText().toString());

        // Cleared so the null check below reflects only the clicks in this loop.
        tts.clearLastSpokenText();
        for (int id : new int[]{R.id.btn_copy_translate, R.id.btn_copy_translate_dest, R.id.btn_share_translate,
                R.id.btn_share_translate_dest, R.id.btn_speak_translate, R.id.btn_speak_translate_dest}) {
            a.findViewById(id).performClick();
        }
        // With both fields empty, none of the six buttons does anything: the clipboard still holds
        // "dest", no chooser starts, and nothing is spoken.
        assertEquals("dest", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(tts.getLastSpokenText());

        a.findViewById(R.id.back).performClick();
        assertEquals(Home_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void parseResultJoinsTheSegmentsAndAnswersNullForAnUnreadableReply() {
        Utility u = new Utility(RuntimeEnvironment.getApplication());
        // parseResult joins the first string of each segment in the reply's first array, so "Hello
        // " and "world" make "Hello world". The second strings are ignored, a non-array entry such
        // as 5 is skipped, and text that is not JSON gives null.
        assertEquals("Hello world", u.parseResult("[[[\"Hello \",\"x\"],[\"world\",\"y\"]],null,\"en\"]"));
        assertEquals("ab", u.parseResult("[[[\"a\"],5,[\"b\"]]]"));
        assertNull(u.parseResult("<html>"));
    }
}
