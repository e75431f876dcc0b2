/*
 * Forwards a tap on a saved translation's speaker button to MainActivity.handleItemAction with
 * action code 1, the captured row position and the item.
 */
package app.adapter;

import android.view.View;

import app.language.SavedLanguage;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class SpeakerClickListener implements View.OnClickListener {
        public final TranslationViewHolder holder;
        public final int position;
        public final SavedLanguage item;

        public SpeakerClickListener(TranslationViewHolder holder, int position, SavedLanguage item) {
            this.holder = holder;
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            TranslationViewHolder.Listener listener = holder.listener;
            // With no listener the tap is ignored. A listener that is not a MainActivity makes the
            // cast throw ClassCastException.
            if (listener != null) {
                ((MainActivity) listener).handleItemAction(1, position, item);
            }
        }
    }
