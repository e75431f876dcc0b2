/*
 * Tests TranslatePage, the screen that shows text read from a picture and translates it. A local
 * TranslationServer answers the translation request. Speech goes through the page's own
 * TextToSpeech engine, which is shut down when the page is destroyed. Each language button opens
 * LangSelAct for its side and gets the pick back with the same which value. Copy and share act
 * only on non-empty text, and back goes to Home_Activity.
 */
package chat.translatchat.hinditoenglish.appdatas.cam_gall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.translate.service.TranslationServer;
import app.translate.util.AppUtils;
import appcore.translate.lang.ui.helpers.Language;
import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;

@RunWith(RobolectricTestRunner.class)
public class TranslatePageTest {

    /**
     * Sends the same extras MyCrop does: which 3 and the text it read.
     */
    private static TranslatePage open(String text) {
        Intent i = new Intent().putExtra("which", 3).putExtra("text", text);
        return Robolectric.buildActivity(TranslatePage.class, i).setup().get();
    }

    private static void pick(TranslatePage p, Language l) {
        // The which extra the page sent is echoed in the reply, and that is how the page knows
        // which side to set.
        Intent asked = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(LangSelAct.class.getName(), asked.getComponent().getClassName());
        shadowOf(p).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("lang", l).putExtra("which", asked.getIntExtra("which", -1)));
    }

    @Test
    public void showsTheReadTextAndTranslatesIt() throws Exception {
        // Port 0 lets the server take a free port, and its template points AppUtils at it.
        TranslationServer server = TranslationServer.start(0);
        AppUtils.translationTemplate = server.template();
        try {
            TranslatePage p = open("good morning\nmy friend.");
            assertEquals("good morning\nmy friend.", p.inputText.getText().toString());
            p.translateButton.performClick();
            // The reply arrives off the main thread. The loop waits up to 200 × 25 ms = 5 s,
            // idling each time so the posted result reaches outputText.
            for (int i = 0; i < 200 && p.outputText.getText().length() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("अच्छा सुबह मेरा दोस्त", p.outputText.getText().toString());

            p.inputText.setText(""); // empty input only clears the output
            p.translateButton.performClick();
            assertEquals("", p.outputText.getText().toString());
        } finally {
            server.stop();
            // AppUtils.translationTemplate is static, so it is reset to keep other tests away from
            // a stopped server.
            AppUtils.translationTemplate = "";
        }
    }

    @Test
    public void inputSpeakButtonSpeaksInTheSourceLanguage() {
        TranslatePage p = open("hello");
        p.inputSpeakButton.performClick();
        // Source speech uses Locale en. The toast says English is not supported, yet the text is
        // still spoken.
        assertEquals(new Locale("en"), shadowOf(p.tts).getCurrentLanguage());
        assertEquals("English Language is Not Supported", ShadowToast.getTextOfLatestToast());
        assertEquals("hello", shadowOf(p.tts).getLastSpokenText());
    }

    @Test
    public void leavingThePageShutsItsSpeechEngineDown() {
        ActivityController<TranslatePage> c = Robolectric.buildActivity(TranslatePage.class).setup();
        TextToSpeech tts = c.get().tts;
        // destroy() runs onDestroy, which must shut the engine down.
        c.destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void languageButtonsPickASideAndSwapExchangesThem() {
        TranslatePage p = open("x");
        // Destination is picked first and source second. Each pick consumes the request it
        // answers.
        p.destButton.performClick();
        pick(p, new Language("French", "fr"));
        p.sourceButton.performClick();
        pick(p, new Language("German", "de"));
        assertEquals("German de French fr", p.sourceButton.getText() + " " + p.sourceLangCode + " "
                + p.destButton.getText() + " " + p.destLangCode);

        // Output is filled first so the check below can see that swap clears it too.
        p.outputText.setText("y");
        p.switchButton.performClick();
        assertEquals("French fr German de", p.sourceButton.getText() + " " + p.sourceLangCode + " "
                + p.destButton.getText() + " " + p.destLangCode);
        // Both fields joined are empty, so swap cleared input and output alike.
        assertEquals("", p.inputText.getText().toString() + p.outputText.getText());
    }

    @Test
    public void copyAndShareActOnNonEmptyTextAndBackGoesHome() {
        TranslatePage p = open("bonjour");
        ClipboardManager clip = (ClipboardManager) p.getSystemService(Context.CLIPBOARD_SERVICE);
        // Output is still empty, so copy and share put nothing on the clipboard and start nothing.
        p.outputCopyButton.performClick();
        p.outputShareButton.performClick();
        assertNull(clip.getPrimaryClip());
        assertNull(shadowOf(p).getNextStartedActivity());

        p.inputCopyButton.performClick();
        assertEquals("bonjour", clip.getPrimaryClip().getItemAt(0).getText().toString());
        p.outputText.setText("hello");
        p.outputShareButton.performClick();
        Intent chooser = shadowOf(p).getNextStartedActivity();
        // The share goes through a chooser whose EXTRA_INTENT carries the text.
        assertEquals("hello", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT));

        p.onBackPressed();
        assertEquals(Home_Activity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void langSelActListsTheLanguagesAndReturnsTheTappedOneWithWhich() {
        Robolectric.buildActivity(Home_Activity.class).setup(); // Home loads the names, as in the app
        Home_Activity.items = null; // the shared list not made yet
        LangSelAct s = Robolectric.buildActivity(LangSelAct.class, new Intent().putExtra("which", 1)).setup().get();
        // When the shared list is null, LangSelAct rebuilds it from languageNames, one row per
        // name.
        assertEquals(Home_Activity.languageNames.length, s.langList.getAdapter().getCount());
        assertEquals("Hindi", ((Language) s.langList.getAdapter().getItem(55)).name);
        // A null view is enough here, because the listener uses only the position, 55.
        s.langList.performItemClick(null, 55, 55);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        Intent back = shadowOf(s).getResultIntent();
        Language picked = (Language) back.getSerializableExtra("lang");
        assertEquals("Hindi hi 1", picked.name + " " + picked.code + " " + back.getIntExtra("which", -1));
        assertTrue(s.isFinishing());
    }
}
