/*
 * Drives SettingsActivity under Robolectric and checks what its controls leave behind: the
 * "is_daily" and "is_keep_history" flags and saved history in the LanguageStore prefs, the alarms
 * AlarmManager holds, the latest toast and the activity result. setUp nulls the shared
 * LanguageStore.instance before calling getInstance, so each test works with the store obtained
 * after that reset. After each switch click, idle() drains the main looper before anything is
 * checked. The history test also starts a TranslationServer and sets AppUtils.translationTemplate
 * to it, and undoes both in finally.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.language.Language;
import app.language.SavedLanguage;
import app.prefs.LanguageStore;
import app.translate.service.TranslationServer;
import app.translate.util.AppUtils;
import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.helper.AlarmReceiver;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/* Nothing in the app opens SettingsActivity, so it is started directly. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private LanguageStore store;

    @Before
    public void setUp() {
        LanguageStore.instance = null;
        store = LanguageStore.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        // Runs all work queued on the main looper, so whatever a click posted has run before the
        // asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderSwitchCancelsAndSchedulesTheDailyAlarm() {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow records every alarm set through the application's AlarmManager, so scheduling
        // and cancelling can be counted.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        AppUtils.scheduleDailyAlarm(app); // as MainActivity does on its first start
        // There is exactly one alarm before the screen opens, so an empty list later shows that
        // the Off switch cancelled it.
        assertEquals(1, alarms.getScheduledAlarms().size());

        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(a.dailyNotificationOn_Btn.isChecked());
        assertTrue(a.historyOn_Btn.isChecked());

        a.dailyNotificationOff_Btn.performClick();
        idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // The default is true, so false here can only come from a stored false.
        assertFalse(store.prefs.getBoolean("is_daily", true));
        assertEquals("Notification Off!", ShadowToast.getTextOfLatestToast());
        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(alarms.getScheduledAlarms().isEmpty()); // a reboot keeps it off

        a.dailyNotificationOn_Btn.performClick();
        idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The one alarm must fire an intent for AlarmReceiver and repeat every INTERVAL_DAY, which
        // is 86,400,000 ms.
        Intent fired = shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getScheduledAlarms().get(0).getIntervalMs());
        assertTrue(store.prefs.getBoolean("is_daily", false));
        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms.getScheduledAlarms().size()); // a reboot sets it again

        // Reopened, the screen shows the stored choice.
        store.editor.putBoolean("is_daily", false).putBoolean("is_keep_history", false).commit();
        // commit() writes synchronously, so this new activity reads both flags as false and must
        // show both Off buttons checked.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(again.dailyNotificationOff_Btn.isChecked());
        assertTrue(again.historyOff_Btn.isChecked());
    }

    @Test
    public void historySwitchStopsMainActivitySavingAndClearEmptiesIt() throws Exception {
        // Port 0 binds any free port, and template() carries whichever port was chosen.
        TranslationServer server = TranslationServer.start(0);
        AppUtils.translationTemplate = server.template();
        try {
            SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            a.historyOff_Btn.performClick();
            idle();
            assertFalse(store.prefs.getBoolean("is_keep_history", true));
            assertEquals("History Off!", ShadowToast.getTextOfLatestToast());

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            main.messages.add(new SavedLanguage("hello", new Language(21, "en", "US", "fl_us", "English (US)", false)));
            main.messages.add(new SavedLanguage("bonjour", new Language(26, "fr", "FR", "fl_fr", "French", false)));
            // With history off, saving must not store the two entries, so the key still reads as
            // "".
            main.saveHistory();
            assertEquals("", store.prefs.getString("saved_translation_data", ""));

            a.historyOn_Btn.performClick();
            idle();
            main.saveHistory();
            // Once history is back on, the same list is saved and the second entry's text appears
            // in it.
            assertTrue(store.prefs.getString("saved_translation_data", "").contains("bonjour"));

            // Back without clearing: RESULT_CANCELED and no flag.
            SettingsActivity plain = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            plain.findViewById(R.id.back).performClick();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(plain).getResultCode());
            assertFalse(shadowOf(plain).getResultIntent().hasExtra("IS_CLEARED"));

            // The layout's Clear button (android:onClick="onClickClear").
            ArrayList<View> clear = new ArrayList<>();
            // Searches the decor view for the Clear label, since the test holds no field for that
            // button.
            a.getWindow().getDecorView().findViewsWithText(clear, a.getString(R.string.picker_clear_history), View.FIND_VIEWS_WITH_TEXT);
            clear.get(0).performClick();
            // The default is null, so "" shows that an empty string was written, not just that the
            // key was removed.
            assertEquals("", store.prefs.getString("saved_translation_data", null));
            assertEquals("History Cleared!", ShadowToast.getTextOfLatestToast());
            // Back after a clear ends with RESULT_OK and IS_CLEARED set, unlike the plain back
            // above.
            a.onBackPressed();
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("IS_CLEARED", false));
        } finally {
            server.stop();
            // Resets the shared template so that later tests do not reach the stopped server.
            AppUtils.translationTemplate = "";
        }
    }
}
