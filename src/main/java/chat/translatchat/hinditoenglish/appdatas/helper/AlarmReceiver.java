/*
 * Reacts to two broadcasts. After the device boots, it re-arms the daily alarm through
 * AppUtils.scheduleDailyAlarm. On the "speak_and_translate_alarm" action, it posts a notification
 * that opens AlarmNotification when tapped. On Android 8.0 and later it first creates the
 * "snt_channel" channel that the builder below names. The alarm's "alarm_id" extra serves both as
 * the PendingIntent request code and as the notification id.
 */
package chat.translatchat.hinditoenglish.appdatas.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.AlarmNotification;

import app.translate.util.AppUtils;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Holds the Context of the broadcast being handled; each onReceive call overwrites it.
     */
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            AppUtils.scheduleDailyAlarm(this.context);
        } else if (intent.getAction().equals("speak_and_translate_alarm")) {
            // Channels exist only from API 26, and a notification built for "snt_channel" is not
            // shown there unless the channel exists. Creating it on every alarm is harmless,
            // because an existing id does not produce a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel("snt_channel", "Speak & Translate Alarm", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Speak & Translate Alarm");
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            // Falls back to 0 when the extra is missing. Alarms with different ids get separate
            // notifications and pending intents. A repeated id replaces the earlier notification
            // and reuses its pending intent.
            int alarmId = intent.getIntExtra("alarm_id", 0);
            Intent notificationIntent = new Intent(this.context, AlarmNotification.class);
            notificationIntent.putExtra("alarm_type", "alarm_daily");
            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Keeps this pass-through activity out of the recent tasks list.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "snt_channel");
            builder.setContentTitle("Speech to Text");
            builder.setContentText("Write with your voice");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setSound(defaultUri);
            builder.setAutoCancel(true);
            // FLAG_UPDATE_CURRENT refreshes the extras of a pending intent already held under the
            // same request code. FLAG_ONE_SHOT lets it fire only once.
            builder.setContentIntent(PendingIntent.getActivity(this.context, alarmId, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
            Notification builtNotification = builder.build();
            NotificationManager notificationManager2 = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager2 != null) {
                notificationManager2.notify(alarmId, builtNotification);
            }
        }
    }
}
