/*
 * Asks for confirmation. On "Clear" it wipes the saved translation history from preferences and
 * from MainActivity's in-memory lists, then shows the press-mic prompt in place of the list. The
 * dialog is not cancelable, so back or an outside tap does not close it; one of its two buttons
 * must be pressed.
 */
package app.translate.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.prefs.LanguageStore;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ClearHistoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Are you sure to clear translated history?");
            builder.setCancelable(false);
            builder.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    // The stored history is overwritten with an empty string rather than removed,
                    // through the shared LanguageStore editor.
                    SharedPreferences.Editor editor = LanguageStore.getInstance(activity).editor;
                    editor.putString("saved_translation_data", "");
                    editor.commit();

                    activity.messages.clear();
                    activity.conversations.clear();
                    activity.selectedState = null;
                    // This is the same preferences file LanguageStore uses, reached directly.
                    // apply writes asynchronously.
                    activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE).edit().remove("KEY_TRANSLATION").apply();
                    activity.mPressMic_tv.setVisibility(View.VISIBLE);
                    activity.mData_rv.setVisibility(View.GONE);
                    // Called after both lists are emptied, so the adapter redraws with no rows.
                    activity.adapter.notifyDataSetChanged();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.create().show();
    }
}
