/*
 * Shared helpers and global state for the translator screens: a daily reminder alarm, a centred
 * toast, a network check and Gson conversion with a fixed date format. The static fields are read
 * and written across activities and listeners. For example, the language-picker click listeners
 * set speakFromSource, and the speech click listeners consult speechLanguages.
 */
package app.translate.util;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import chat.translatchat.hinditoenglish.appdatas.helper.AlarmReceiver;

import app.prefs.LanguageStore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;

public class AppUtils {

    /**
     * Holds locale tags with hyphens. The speech listeners match them with contains(), which is
     * exact, so letter case and the hyphen must agree.
     */
    public static ArrayList<String> speechLanguages = new ArrayList<>();

    public static boolean speakFromSource = true;
    public static String translationTemplate = "";
    public static String preferenceKey = "YOUR_SECRET_KEY";


    /**
     * Any earlier alarm with the same id is cancelled first, so repeated calls never leave two
     * schedules. When the "is_daily" preference is off (it defaults to on), the method stops after
     * cancelling.
     */
    public static void scheduleDailyAlarm(Context context) {
        SharedPreferences prefs = LanguageStore.getInstance(context).prefs;
        boolean enabled = prefs.getBoolean("is_daily", true);
        int alarmId = 1010;
        cancelAlarm(context, alarmId);

        if (enabled) {

            Calendar calendar = Calendar.getInstance();
            // HOUR combined with AM_PM set to AM fixes the time at 11:42:00.000 in the morning of
            // the current day.
            calendar.set(Calendar.HOUR, 11);
            calendar.set(Calendar.MINUTE, 42);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.AM_PM, Calendar.AM);

            // If that time has already passed, the alarm moves one day on. For example, called at
            // 15:00, the first alarm fires at 11:42 the next day.
            if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                calendar.setTimeInMillis(calendar.getTimeInMillis() + (24 * 60 * 60 * 1000));
            }

            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.putExtra("alarm_id", alarmId);
            intent.setAction("speak_and_translate_alarm");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // The intent's component and action and the request code match those in cancelAlarm,
            // which lets cancelAlarm find and cancel this PendingIntent. Extras play no part in
            // that match.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // RTC_WAKEUP uses wall-clock time and wakes the device. The alarm then repeats every
            // INTERVAL_DAY.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent); // Daily
        }

    }
    @SuppressLint("WrongConstant")
    public static void cancelAlarm(Context context, int alarmId) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarm_id", alarmId);
        intent.setAction("speak_and_translate_alarm");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancels both the scheduled alarm and the PendingIntent itself.
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (systemService != null) {
            activeNetworkInfo = systemService.getActiveNetworkInfo();
        }
        // Returns false when the connectivity service is unavailable, when there is no active
        // network, or when that network is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Serialises with the object's runtime class, so subclass fields are included. A null argument
     * gives the JSON literal null. I/O errors from the in-memory writer are rethrown as
     * JsonIOException.
     */
    public static String toJson(Object o) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        Gson gson = gsonBuilder.create();
        String json;
        if (o == null) {
            // null is written as a JSON null literal
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
            } catch (IOException ex) {
                throw new JsonIOException(ex);
            }
            json = writer.toString();
        } else {
            Class type = o.getClass();
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(o, type, gson.newJsonWriter(writer));
            } catch (IOException ex) {
                throw new JsonIOException(ex);
            }
            json = writer.toString();
        }
        return json;
    }

    /**
     * Uses the same date format as toJson, so dates written there parse back here. A null response
     * yields null.
     */
    public static <T> T fromJson(String response, Class<T> model) {
        GsonBuilder gsonBuilder = new GsonBuilder();// instantiating the gson builder
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        Gson gson = gsonBuilder.create();
        return gson.fromJson(response, model);
    }

}
