/*
 * Tests MainActivity, the voice and text translator. It runs against a local TranslationServer
 * whose template is put in AppUtils. Each translation adds two messages, source and target,
 * grouped as one conversation and saved as JSON under saved_translation_data unless history
 * keeping is off. The tests reset the static singletons first, then drive the screen through its
 * buttons and wait with idleUntil. Those waits let the background request finish and its posted
 * result reach the screen. They cover row actions, swap, paste, clearing history, speech input and
 * the language picker.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.language.LanguageSection;
import app.prefs.LanguageStore;
import app.translate.TextSpeaker;
import app.translate.service.TranslationServer;
import app.translate.util.AppUtils;
import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for every history row
public class MainActivityTest {
    /**
     * Started before every test and stopped after it. One test stops it early to make a request
     * fail.
     */
    private TranslationServer server;

    @Before
    public void setUp() throws Exception {
        // The store, the speech language list and the shared speaker are static, so they are reset
        // to keep one test's state out of the next.
        LanguageStore.instance = null;
        AppUtils.speechLanguages = new ArrayList<>();
        TextSpeaker.instance.ready = false;
        server = TranslationServer.start(0);
        AppUtils.translationTemplate = server.template();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Real sleeps let background threads run, and idling delivers what they posted. The wait is up
     * to 100 × 50 ms = 5 s. A condition that is always true gives a single idle.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static MainActivity start() throws InterruptedException {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles once so work posted during creation, such as loading saved history, is done.
        idleUntil(() -> true);
        return a;
    }

    static void typeAndTranslate(MainActivity a, String text) throws InterruptedException {
        int before = a.messages.size();
        a.mSearch_edtxtv.setText(text);
        a.translate_Btn.performClick();
        // The wait ends either way: a new message on success, or the progress dialog hidden after
        // a failed reply.
        idleUntil(() -> a.messages.size() > before || !a.progressDialog.isShowing());
    }

    /** The first view with this id in the history list's rows. */
    static View inList(MainActivity a, int id) throws InterruptedException {
        // Idling first lets the list lay out its latest rows before they are searched.
        idleUntil(() -> true);
        for (int i = 0; i < a.mData_rv.getChildCount(); i++) {
            View v = a.mData_rv.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no view " + id + " among " + a.mData_rv.getChildCount() + " rows");
    }

    static String saved(Context c) {
        // Returns the raw stored JSON, or an empty string when nothing is saved.
        return LanguageStore.getInstance(c).prefs.getString("saved_translation_data", "");
    }

    @Test
    public void typedSentencesAreTranslatedSavedAndShownAgain() throws Exception {
        MainActivity a = start();
        assertEquals(a, shadowOf(TextSpeaker.instance.tts).getContext()); // the shared speaker's engine
        typeAndTranslate(a, "hello");
        a.mSearch_edtxtv.setText("good night");
        // The keyboard's search action translates just as the button does.
        a.mSearch_edtxtv.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two translations of two messages each make four.
        idleUntil(() -> a.messages.size() == 4);

        assertEquals(2, a.conversations.size());
        LanguageSection second = a.conversations.get(1);
        // The source label is stored capitalised, "Good night", while the target label is the
        // server's reply as given.
        assertEquals("Good night", second.sourceLanguage.label);
        assertEquals("bon nuit", second.targetLanguage.label);
        assertEquals("bonjour", a.conversations.get(0).targetLanguage.label);
        assertEquals("", a.mSearch_edtxtv.getText().toString());
        assertEquals(View.VISIBLE, a.mData_rv.getVisibility());
        assertFalse(a.progressDialog.isShowing());
        assertTrue(saved(a).contains("bon nuit"));

        // A new activity reads the saved JSON and rebuilds both conversations in order.
        MainActivity again = start();
        assertEquals(2, again.conversations.size());
        assertEquals("Hello", again.conversations.get(0).sourceLanguage.label);
        assertEquals("bon nuit", again.conversations.get(1).targetLanguage.label);
        assertEquals(View.VISIBLE, again.mData_rv.getVisibility());
        assertEquals(2, again.mData_rv.getAdapter().getItemCount());
    }

    @Test
    public void emptyTextNoNetworkAndAFailedReplySendNothingAndSaySo() throws Exception {
        MainActivity a = start();
        a.translate_Btn.performClick();
        assertEquals("Please write word/sentence to alllanguage!", ShadowToast.getTextOfLatestToast());
        // Empty input is rejected before any request, so the progress dialog is never created.
        assertNull(a.progressDialog);

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo up = cm.getActiveNetworkInfo();
        // The network state is kept in up so it can be restored once the offline case is checked.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.mSearch_edtxtv.setText("hello");
        a.translate_Btn.performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        assertNull(a.progressDialog);

        shadowOf(cm).setActiveNetworkInfo(up);
        server.stop();
        // With the server stopped the request fails. A toast reports it, and nothing is added or
        // saved.
        typeAndTranslate(a, "hello");
        assertEquals("No translation found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.messages.size());
        assertEquals("", saved(a));
    }

    @Test
    public void entryButtonsSpeakCopyShareAndDelete() throws Exception {
        MainActivity a = start();
        typeAndTranslate(a, "hello");
        typeAndTranslate(a, "good night");

        // The buttons found first act on the newest entry, "bon nuit".
        inList(a, R.id.imgbtn_speaker).performClick();
        shadowOf(a.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the new engine is ready
        assertEquals("bon nuit", shadowOf(a.tts).getLastSpokenText());
        // The engine is set to the entry's own language, French (France), not the screen's current
        // side.
        assertEquals(Locale.FRANCE, shadowOf(a.tts).getCurrentLanguage()); // the entry's own language

        inList(a, R.id.imgbtn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bon nuit", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        inList(a, R.id.imgbtn_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("bon nuit", send.getStringExtra(Intent.EXTRA_TEXT));

        // Deleting removes the section, both of its messages and its saved copy, and leaves the
        // other entry.
        inList(a, R.id.imgbtn_delete).performClick();
        assertEquals(1, a.conversations.size());
        assertEquals(Arrays.asList("Hello", "bonjour"),
                Arrays.asList(a.messages.get(0).label, a.messages.get(1).label));
        assertFalse(saved(a).contains("nuit"));
        assertTrue(saved(a).contains("bonjour"));
        idleUntil(() -> true);
        assertEquals(1, a.mData_rv.getAdapter().getItemCount());

        a.mData_rv.getChildAt(0).performClick(); // opens the remaining section
        inList(a, R.id.imgbtn_delete).performClick();
        assertEquals(0, a.messages.size());
        assertFalse(saved(a).contains("bonjour"));
        // Once history is empty the mic prompt is shown and the list is hidden.
        assertEquals(View.VISIBLE, a.mPressMic_tv.getVisibility());
        assertEquals(View.GONE, a.mData_rv.getVisibility());
    }

    @Test
    public void withHistoryKeepingOffTranslationsAreShownButNotStored() throws Exception {
        MainActivity a = start();
        // History keeping is switched off before translating, so the entry is shown but not
        // written.
        LanguageStore.getInstance(a).editor.putBoolean("is_keep_history", false).commit();
        typeAndTranslate(a, "hello");
        assertEquals(1, a.conversations.size());
        assertEquals("", saved(a));
    }

    @Test
    public void swapPasteAndClearHistory() throws Exception {
        MainActivity a = start();
        // The defaults are English (US) to French, so swap stores French as source and English, id
        // 21, as target, with their flags.
        a.swap_Languages_Btn.performClick();
        LanguageStore store = LanguageStore.getInstance(a);
        assertEquals("French", store.getFromLanguage().get("from_language"));
        assertEquals("fl_fr", store.getFromLanguage().get("from_flag"));
        assertEquals("en", store.getToLanguage().get("to_lang_code"));
        assertEquals("21", store.getToLanguage().get("to_lang_id"));
        assertEquals("French", a.mTransFrom_tv.getText().toString());
        assertEquals("English", a.mTransTo_tv.getText().toString());
        assertEquals("fr", a.fromLang.name);
        assertEquals(R.drawable.fl_fr, shadowOf(a.fromLanguage_flag.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.fl_us, shadowOf(a.toLanguage_flag.getDrawable()).getCreatedFromResId());

        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "good morning"));
        a.paste_imgBtn.performClick();
        assertEquals("good morning", a.mSearch_edtxtv.getText().toString());
        clipboard.clearPrimaryClip();
        a.paste_imgBtn.performClick();
        // An empty clipboard gives a toast instead of changing the input.
        assertEquals("Noting to paste here", ShadowToast.getTextOfLatestToast());

        typeAndTranslate(a, "bonjour");
        // French is now the source, so "bonjour" comes back as "Hello", the second message.
        assertEquals("Hello", a.messages.get(1).label);
        a.findViewById(R.id.setting).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog and keeps the history.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, a.messages.size());
        a.findViewById(R.id.setting).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        // The positive button clears messages, conversations and the saved JSON, and a fresh start
        // shows no history.
        assertEquals(0, a.messages.size());
        assertEquals(0, a.conversations.size());
        assertEquals("", saved(a));
        assertEquals(View.VISIBLE, a.mPressMic_tv.getVisibility());
        MainActivity fresh = start();
        assertEquals(0, fresh.conversations.size());
        assertEquals(View.GONE, fresh.mData_rv.getVisibility());
    }

    @Test
    public void micButtonsAskForSpeechInTheSpeakersLanguageAndTranslateTheResult() throws Exception {
        // the speech service answers the app's language-details broadcast with what it supports
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getResultExtras(true) creates the result bundle when the broadcast has none, so
                // the list always reaches the app.
                getResultExtras(true).putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES,
                        new ArrayList<>(Arrays.asList("fr-FR")));
            }
        }, new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
        MainActivity a = start();
        // The app keeps the supported list in the static AppUtils.speechLanguages.
        assertEquals(Arrays.asList("fr-FR"), AppUtils.speechLanguages);

        a.mTransFromMic_rl.performClick(); // English (US) is the speaking side here
        assertEquals("Speak to text not Supported for English (US)", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.mTransToMic_rl.performClick(); // French is the speaking side here
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.intent.getAction());
        // The request carries the locale in underscore form, fr_FR, while the supported list uses
        // fr-FR.
        assertEquals("fr_FR", ask.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("bonjour", "bon jour")));
        // Only the first result, "bonjour", is translated, and the alternative is ignored.
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, heard);
        idleUntil(() -> a.messages.size() == 2);
        assertEquals("bonjour", a.conversations.get(0).sourceLanguage.label);
        assertEquals("French", a.conversations.get(0).sourceLanguage.language.englishName);
        assertEquals("Hello", a.conversations.get(0).targetLanguage.label);

        // A cancelled result shows speech_error and adds nothing.
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertEquals(a.getString(R.string.speech_error), ShadowToast.getTextOfLatestToast());
        assertEquals(2, a.messages.size());

        // checkActivities(true) makes starting an unresolvable intent fail. With no recognizer
        // installed, the tap reports speech_not_supported_simple.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.mTransToMic_rl.performClick();
        assertEquals(a.getString(R.string.speech_not_supported_simple), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageButtonsOpenThePickerForTheirSideAndItsResultReloads() throws Exception {
        MainActivity a = start();
        a.from_language_layout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LanguageSelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Both sides use request code 1221. speakFromSource tells the picker which side it is
        // choosing for.
        assertEquals(1221, pick.requestCode);
        assertTrue(AppUtils.speakFromSource);
        a.to_language_layout.performClick();
        assertEquals(1221, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertFalse(AppUtils.speakFromSource);

        // Stores Hindi as the picker would. An OK result then reloads the labels, code and flag
        // from the store.
        LanguageStore.getInstance(a).setToLanguage("40", "hi", "IN", "fl_in", "Hindi");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Hindi", a.mTransTo_tv.getText().toString());
        assertEquals("hi", a.toLang.name);
        assertEquals(R.drawable.fl_in, shadowOf(a.toLanguage_flag.getDrawable()).getCreatedFromResId());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick shows general_error.
        assertEquals(a.getString(R.string.general_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensHome() throws Exception {
        MainActivity a = start();
        a.onBackPressed();
        assertEquals(Home_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
