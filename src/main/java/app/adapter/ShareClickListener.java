package app.adapter;

import android.view.View;

import app.language.SavedLanguage;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

/**
 * Forwards a tap on a saved translation's share button to MainActivity.handleItemAction, passing
 * the row position and item fixed at construction.
 */
public class ShareClickListener implements View.OnClickListener {
    public final TranslationViewHolder holder;
    public final int position;
    public final SavedLanguage item;

    public ShareClickListener(TranslationViewHolder holder, int position, SavedLanguage item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // With no listener, the click is ignored. Action code 4 is share.
        TranslationViewHolder.Listener listener = holder.listener;
        // The listener is read at click time. A Listener that is not a MainActivity throws
        // ClassCastException here, and nothing in this class catches it.
        if (listener != null) {
            ((MainActivity) listener).handleItemAction(4, position, item);
        }
    }
}
