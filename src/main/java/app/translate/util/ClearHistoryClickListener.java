package app.translate.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import app.prefs.LanguageStore;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ClearHistoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
            b.b.c.h_2.a_2 builder = new b.b.c.h_2.a_2(activity);
            builder.a.g = "Are you sure to clear translated history?";
            builder.a.l = false;
            builder.a.h = "Clear";
            builder.a.i = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Stored history goes first, then the in-memory lists, then the views.
                    dialog.cancel();
                    SharedPreferences.Editor editor = LanguageStore.getInstance(activity).editor;
                    // The key is stored as an empty string rather than removed, and committed
                    // synchronously.
                    editor.putString("saved_translation_data", "");
                    editor.commit();

                    activity.messages.clear();
                    activity.conversations.clear();
                    activity.playbackListener = null;
                    // Same "SharedPref" file as LanguageStore. This key is removed with an
                    // asynchronous apply.
                    activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE).edit().remove("KEY_TRANSLATION").apply();
                    activity.mPressMic_tv.setVisibility(View.VISIBLE);
                    activity.mData_rv.setVisibility(View.GONE);
                    activity.adapter.a.b();
                }
            };
            builder.a.j = "Cancel";
            builder.a.k = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Cancel only dismisses the dialog. Nothing is cleared.
                    dialog.cancel();
                }
            };
            builder.a().show();
    }
}
