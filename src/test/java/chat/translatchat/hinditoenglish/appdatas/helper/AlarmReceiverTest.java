/*
 * Follows the daily reminder from start to end. scheduleDailyAlarm sets an alarm whose
 * PendingIntent targets AlarmReceiver. A boot broadcast makes the receiver set the alarm again,
 * and the alarm's own intent makes it post a notification. The notification's tap intent opens
 * AlarmNotification, which starts SplashActivity and finishes. Splash then moves to
 * App_Main2_Activity after a delay.
 */
package chat.translatchat.hinditoenglish.appdatas.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;

import chat.translatchat.hinditoenglish.SplashExit.App_Main2_Activity;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.AlarmNotification;

import app.translate.util.AppUtils;
import app.ui.exit.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void reminderIsScheduledPostedRescheduledAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager manager = app.getSystemService(AlarmManager.class);
        ShadowAlarmManager alarms = shadowOf(manager);
        AppUtils.scheduleDailyAlarm(app);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // getSavedIntent exposes the intent wrapped in the PendingIntent, so the test can later
        // fire it by hand.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // The alarm is cancelled first, so only the boot broadcast can account for the alarm found
        // next.
        manager.cancel(alarm.operation);
        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(alarms.getNextScheduledAlarm());

        new AlarmReceiver().onReceive(app, fired);
        // The notification id is the intent's alarm_id extra, with 0 when it is absent.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(fired.getIntExtra("alarm_id", 0));
        assertEquals("Speech to Text", n.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        Activity trampoline = Robolectric.buildActivity(AlarmNotification.class, tap).setup().get();
        Intent splashIntent = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertTrue(trampoline.isFinishing());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // Two seconds of looper time let the splash screen's delayed move run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(App_Main2_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
